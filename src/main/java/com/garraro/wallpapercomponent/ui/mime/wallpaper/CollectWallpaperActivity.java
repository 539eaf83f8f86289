/*
 * Shows the user's collected items as two swipeable pages, built from CollectWallpaperFragment
 * with the keys "bz" and "tx", under the tabs 壁纸 and 头像. initView styles the toolbar and then
 * calls addData, which fills the ViewPager2 adapter. addData hands the titles to set, which links
 * the pager to the TabLayout through a TabLayoutMediator. Each tab shows a custom TextView, and a
 * selection listener switches that view's background between shape_tab_true and none. Of the
 * clicks routed to this activity, only the toolbar back button is acted on, and it closes the
 * screen.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.garraro.wallpapercomponent.databinding.ActivityCollectWallpaperBinding;
import com.garraro.wallpapercomponent.ui.mime.main.fra.CollectWallpaperFragment;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectWallpaperActivity extends WrapperBaseActivity<ActivityCollectWallpaperBinding, BasePresenter> {
    /**
     * One fragment per tab, created anew on every addData call; fragment belongs to tab 0 and
     * fragment2 to tab 1.
     */
    CollectWallpaperFragment fragment, fragment2;

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    int nowFragment = 0;
    boolean mEdit;

    /**
     * Reuses the adapter if one exists but clears its fragments first, so a repeated call does not
     * stack extra pages. The order of addFragment calls must match the order of titles, because
     * tab position i takes titleList.get(i).
     */
    private void addData() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
        }
        v2Adapter.clearAllFragment();
        List<String> strings = new ArrayList<>();
        strings.add("壁纸");
        strings.add("头像");
        fragment = new CollectWallpaperFragment("bz");
        fragment2 = new CollectWallpaperFragment("tx");
        v2Adapter.addFragment(fragment);
        v2Adapter.addFragment(fragment2);
        set(strings);
    }

    private void set(List<String> titleList) {
        // A limit equal to the title count (2 here) keeps both pages alive while the user swipes
        // between them.
        binding.viewpage.setOffscreenPageLimit(titleList.size());
        binding.viewpage.setAdapter(v2Adapter);
        // The previous mediator is detached before a new one is built, so that two mediators never
        // drive the same TabLayout and ViewPager2 at once.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position comes from the adapter's page count, which equals the title count,
                // so the index stays in range.
                String s = titleList.get(position);
                TextView textView = new TextView(mContext);

                textView.setText(s);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setBackground(null);
                // The padding of 19, 8, 19 and 7 dp matches the selected and unselected styles
                // below, so a tab keeps its size when its background changes.
                textView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 8), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 7));
                tab.setCustomView(textView);

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on onConfigureTab having installed a TextView as the custom view
                // of every tab.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                // Only the background differs between the selected and unselected states; text
                // colour, size and padding are reapplied unchanged.
                textView.setBackgroundResource(R.drawable.shape_tab_true);
                textView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 8), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 7));
                tab.setCustomView(textView);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setBackground(null);
                textView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 8), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 7));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Attaching creates one tab per adapter page and runs onConfigureTab for each. The
        // listener registered above is already in place for any selection made here.
        mMediator.attach();


        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        setRightTitleOnClickListener();
        // Click bindings declared in the layout dispatch to onClickCallback on this activity.
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initToolBar("我的收藏");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        showRightTitle("管理");
        getRightTitle().setTextColor(Color.parseColor("#FF00885C"));
        getTopicTitle().setTextColor(Color.parseColor("#FF00885C"));

        addData();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the toolbar back button is acted on here; other ids fall through without effect.
        if (view.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout set here supplies the binding fields that initView and set use.
        setDataBindingLayout(R.layout.activity_collect_wallpaper);
    }
}

/*
 * Presents HD wallpapers as seven ViewPager2 pages. Each page is a WallpaperListFragment built
 * from the data key "new_wallpaper_data" and one category. setupTabs appends the titles and
 * fragments in step. set then registers the tab style listener, sets the adapter and links the
 * pager to the TabLayout with a TabLayoutMediator. Unselected tabs use shape_tab_false with
 * translucent black text, and the selected tab uses shape_tab_true with colorBlack333. The
 * layout's click bindings reach onClickCallback, which does nothing.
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
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperListBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.mime.main.fra.WallpaperListFragment;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListActivity extends WrapperBaseActivity<ActivityWallpaperListBinding, BasePresenter> {


    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    /**
     * Titles and fragments are added in pairs, so the title at position i belongs to fragment i;
     * inserting one without the other would mislabel every later tab.
     */
    private void setupTabs(List<WallpaperEntity> wallpapers) {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
        }
        // Clearing first means a repeated call rebuilds the seven pages instead of appending seven
        // more.
        v2Adapter.clearAllFragment();
        List<String> tabList = new ArrayList<>();
        tabList.add("热门");
        // For this first tab the title (热门) and the category passed to the fragment (推荐) differ;
        // every other tab uses the same word for both.
        WallpaperListFragment fragment2 = WallpaperListFragment.newInstance("new_wallpaper_data", "推荐");
        v2Adapter.addFragment(fragment2);
        tabList.add("福");
        WallpaperListFragment fragment22 = WallpaperListFragment.newInstance("new_wallpaper_data", "福");
        v2Adapter.addFragment(fragment22);

        tabList.add("动漫");
        WallpaperListFragment fragment23 = WallpaperListFragment.newInstance("new_wallpaper_data", "动漫");
        v2Adapter.addFragment(fragment23);

        tabList.add("动物");
        WallpaperListFragment fragment24 = WallpaperListFragment.newInstance("new_wallpaper_data", "动物");
        v2Adapter.addFragment(fragment24);

        tabList.add("个性");
        WallpaperListFragment fragment25 = WallpaperListFragment.newInstance("new_wallpaper_data", "个性");
        v2Adapter.addFragment(fragment25);

        tabList.add("风景");
        WallpaperListFragment fragment26 = WallpaperListFragment.newInstance("new_wallpaper_data", "风景");
        v2Adapter.addFragment(fragment26);

        tabList.add("情侣");
        WallpaperListFragment fragment27 = WallpaperListFragment.newInstance("new_wallpaper_data", "情侣");
        v2Adapter.addFragment(fragment27);

        if (tabList.size() > 0) {
            set(tabList);
        }
    }

    private void set(List<String> titleList) {
        // A limit equal to the tab count (7) keeps every category page alive once it has been
        // created.
        binding.viewpage.setOffscreenPageLimit(titleList.size());
        // 添加Tab选中监听，实现滑动时标签样式切换
        setupTabStyleChangeListener();
        binding.viewpage.setAdapter(v2Adapter);
        // The previous mediator is detached so that only one mediator links the pager and the
        // tabs.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String s = titleList.get(position);
                TextView textView = new TextView(mContext);

                textView.setText(s);
                // The alpha byte CC is 204 of 255, so unselected text is black at about 80%
                // opacity; onTabUnselected restores the same value.
                textView.setTextColor(Color.parseColor("#CC000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.shape_tab_false);
                // The padding of 14, 5, 14 and 5 dp is shared by both styles, so switching styles
                // does not change a tab's size.
                textView.setPadding(DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(textView);

            }
        });
        mMediator.attach();


        v2Adapter.notifyDataSetChanged();
    }

    /**
     * 设置Tab标签样式切换监听器（响应ViewPager2滑动事件）
     */
    private void setupTabStyleChangeListener() {
        // 设置TabLayout选中监听器，实现自动样式切换
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast depends on onConfigureTab having set a TextView as each tab's custom
                // view.
                TextView textView = (TextView) tab.getCustomView();
                // The selected tab differs from an unselected one only in text colour and
                // background drawable.
                textView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.shape_tab_true);
                textView.setPadding(DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(
                        mContext, 14), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(textView);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#CC000000"));
                textView.setBackgroundResource(R.drawable.shape_tab_false);
                textView.setPadding(DimenUtil.dp2px(mContext, 14), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(
                        mContext, 14), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void bindEvent() {
        // A method reference routes layout clicks to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

         initToolBar("高清壁纸");
         setToolBarBg(null);
         getImageViewLeft().setImageResource(R.mipmap.ic_back);

        // The tab set is fixed inside setupTabs, so no list is passed in.
        setupTabs(null);
        AppInitializer.getInstance().attach(this);

    }



    /**
     * No click from the layout is acted on here.
     */
    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding fields for viewpage and tabLayout come from this layout.
        setDataBindingLayout(R.layout.activity_wallpaper_list);
    }

}

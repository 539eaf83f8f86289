/*
 * Shows one kind of saved-record list, chosen by the "startType" intent extra, as two swipeable
 * pages linked to a tab strip. The extra sets the toolbar title and is passed to each page's
 * fragment along with a data-type key. addData builds the fragments and titles, then set wires the
 * ViewPager2, a selection listener and a TabLayoutMediator. The mediator installs custom TextView
 * tabs, which the listener restyles whenever the selection changes.
 */
package com.garraro.wallpapercomponent.ui.mime.browsing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kwad.sdk.R;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.garraro.wallpapercomponent.databinding.ActivityBrowsingHistoryBinding;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends WrapperBaseActivity<ActivityBrowsingHistoryBinding, PdfReaderContext> {
    /**
     * Kept between calls to set so that the previous mediator can be detached before a new one is
     * attached.
     */
    private TabLayoutMediator mMediator;
    /**
     * Created once and then reused; addData empties it before adding pages.
     */
    private ViewPager2Adapter v2Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(com.gyjc.funwidgets.R.layout.activity_browsing_history);
    }

    @Override
    public void initView() {
        // Expected values are downRecord, seeRecord and collectRecord. Any other value skips
        // initToolBar but is still passed to the fragments, whose query then emits an empty list.
        String stationType=getIntent().getStringExtra("startType");
        if (stationType.equals("downRecord")){
            initToolBar("下载记录");
        }else if (stationType.equals("seeRecord")){
            initToolBar("浏览记录");
        }else if (stationType.equals("collectRecord")){
            initToolBar("收藏");
        }
        getImageViewLeft().setImageResource(com.gyjc.funwidgets.R.mipmap.ic_back);

        addData(stationType);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    private void addData(String stationType) {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
        }
        //清空原有的fragmentList
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("壁纸");
        titles.add("头像");
        // Fragment order must match title order, because onConfigureTab maps tab position N to
        // titles.get(N). Both pages get the same record kind and differ only in the data-type key.
        v2Adapter.addFragment(new BrowsingHistoryFragment(stationType,"new_wallpaper_data"));
        v2Adapter.addFragment(new BrowsingHistoryFragment(stationType,"touxiang_wallpaper_data"));
        if (titles.size() > 0) {
            set(titles);
        }
    }


    private void set(List<String> titles) {
        // A limit equal to the page count (2 here) keeps both fragments alive offscreen, so
        // swiping between them does not rebuild them.
        binding.viewpage.setOffscreenPageLimit(titles.size());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on onConfigureTab having installed a TextView as the custom view
                // of every tab.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.black, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16f);
                textView.setBackgroundResource(com.gyjc.funwidgets.R.drawable.shape_tab_true);
                // Padding is the same 19/8/19/7 dp in the selected, unselected and initial styles,
                // so a tab keeps its size when only its colour and background change.
                textView.setPadding(DimenUtil.dp2px(mContext, 19f),
                        DimenUtil.dp2px(mContext, 8f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 7f));
                tab.setCustomView(textView);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16f);
                textView.setTextColor(Color.parseColor("#000000"));
                // Clearing the background undoes the selected-tab shape set in onTabSelected.
                textView.setBackground(null);
                textView.setPadding(DimenUtil.dp2px(mContext, 19f),
                        DimenUtil.dp2px(mContext, 8f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 7f));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.viewpage.setAdapter(v2Adapter);
        // Detaching first unbinds any earlier mediator from this TabLayout and ViewPager2 before
        // the new one takes over.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                // Each tab gets its own TextView, which the selection listener later reads back
                // through getCustomView.
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16f);
                textView.setBackground(null);
                textView.setPadding(DimenUtil.dp2px(mContext, 19f),
                        DimenUtil.dp2px(mContext, 8f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 7f));
                tab.setCustomView(textView);
            }
        });
        // attach builds the tabs from the adapter's page count, so the adapter must already be set
        // on the ViewPager2 at this point.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }
}

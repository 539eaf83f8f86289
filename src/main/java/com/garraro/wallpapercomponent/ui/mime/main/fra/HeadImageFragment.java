/*
 * Builds a six-tab pager of WallpaperListFragment pages over the "touxiang_wallpaper_data" type,
 * once the ViewPager2 has first been laid out. getList runs findGroupedByType on an IO thread and
 * calls addData on the main thread. The tab labels and category keys are fixed in addData and do
 * not come from the query result. setTab then attaches the adapter and a TabLayoutMediator. Each
 * tab gets a custom TextView whose background and colour change on selection.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.databinding.FragmentHeadImageBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HeadImageFragment extends BaseFragment<FragmentHeadImageBinding, BasePresenter> {

    public HeadImageFragment() {
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return com.gyjc.funwidgets.R.layout.fragment_head_image;
    }
    /**
     * Created on the first addData and reused afterwards, so each addData clears its old pages
     * before adding the new set.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later setTab can detach the mediator already bound to the same TabLayout and pager
     * before a new one is attached.
     */
    private TabLayoutMediator mMediator;

    @Override
    public void initView() {
        // 使用OnGlobalLayoutListener来监听视图树观察器的全局布局事件
        binding.viewpage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除全局布局监听器，避免重复调用
                binding.viewpage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 首次布局完成后加载数据
                getList();
            }
        });
    }

    /**
     * tabs and the adapter's pages are filled in the same order, so label i belongs to page i. For
     * example, position 0 is labelled "热门" but loads category "插画", and position 2 shows "时尚" over
     * "素描".
     */
    private void addData(List<WallpaperEntity> list) {
        if (v2Adapter ==null){
            v2Adapter = new ViewPager2Adapter(this);
        }
        v2Adapter.clearAllFragment();
        List<String> tabs = new ArrayList<>();
        tabs.add("热门");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","插画"));
        tabs.add("动漫");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","动漫"));
        tabs.add("时尚");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","素描"));
        tabs.add("猫猫");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","猫咪"));
        tabs.add("狗狗");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","狗狗"));
        tabs.add("漫画");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("touxiang_wallpaper_data","漫画"));
        setTab(tabs);
    }

    /**
     * One query per call, run only from the first global layout. An error hides the dialog and
     * builds no tabs, which leaves the pager without an adapter.
     */
    private void getList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                        emitter.onNext(DatabaseManager.getInstance(mContext).getWallpaperDao().findGroupedByType("touxiang_wallpaper_data"));

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<WallpaperEntity> wallpaperEntities) throws Exception {
                        hideLoadingDialog();
                        addData(wallpaperEntities);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }


    private void setTab(List<String> tabs) {
        // With the limit equal to the tab count (six here), every category page stays created once
        // visited, instead of being rebuilt on each swipe.
        binding.viewpage.setOffscreenPageLimit(tabs.size());
        binding.viewpage.setAdapter(v2Adapter);
        if (mMediator != null) mMediator.detach();
        // Each call adds another listener. Both callbacks cast getCustomView to TextView, which
        // holds only because onConfigureTab gives every tab a TextView.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.black, null));
                view.setGravity(android.view.Gravity.CENTER);
                view.setTextSize(16);
                view.setBackgroundResource(com.gyjc.funwidgets.R.drawable.shape_tab_true);
                // The padding of 19, 8, 19, 7 dp is the same in all three styling places, so a tab
                // keeps its size when only its background changes.
                view.setPadding(DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 8), DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 7));
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setGravity(android.view.Gravity.CENTER);
                view.setTextSize(16);
                view.setTextColor(Color.parseColor("#000000"));
                // Clearing the background drops the shape_tab_true pill that selection added,
                // while the text colour stays black.
                view.setBackground(null);
                view.setPadding(DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 8), DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 7));
                tab.setCustomView(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The mediator asks for one tab per adapter page and passes its position.
        // tabs.get(position) therefore needs tabs to be at least as long as the adapter, which
        // addData keeps by adding them in pairs.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String tabContent = tabs.get(position);
                TextView button = new TextView(mContext);
                button.setText(tabContent);
                button.setTextColor(Color.parseColor("#000000"));
                button.setGravity(android.view.Gravity.CENTER);
                button.setTextSize(16);
                button.setBackground(null);
                button.setPadding(DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 8), DimenUtil.dp2px(requireContext(), 19), DimenUtil.dp2px(requireContext(), 7));
                tab.setCustomView(button);
            }
        });
        // attach creates the tabs from the adapter already set on the pager, so setAdapter has to
        // come first.
        mMediator.attach();
        // The adapter object may be the same one used before, cleared and refilled, so the pager
        // is told that its whole page set changed.
        v2Adapter.notifyDataSetChanged();
    }
}

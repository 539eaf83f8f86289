/*
 * Builds the home tab: a flexbox grid of widget previews read from the widget database, and a tab
 * bar over a ViewPager2 of wallpaper list pages. On first view the widget table is counted. An
 * empty table is seeded from a bundled JSON asset on an io thread and then read back; otherwise it
 * is read straight away, and the adapter is filled on the main thread. The tab strip is built only
 * when setData is called: setupTabs fills the pager adapter, setTab links it to the TabLayout
 * through a TabLayoutMediator, and setupTabStyleChangeListener restyles each tab's TextView on
 * selection. These steps create and replace the shared fields dao, widgetListAdapter, v2Adapter,
 * mMediator and mTabStyleListener.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyjc.funwidgets.R;
import com.lannotor.widget.dao.ObjectTable;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.adapter.WidgetListAdapter;
import com.lannotor.widget.widget.view.OnItemClickListener;
import com.lannotor.widget.widget.view.WidgetDialog;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.garraro.wallpapercomponent.databinding.FraMain01Binding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.mime.appwidget.WidgetSettingsActivity;
import com.garraro.wallpapercomponent.ui.mime.search.SearchActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperListActivity;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页Fragment
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, PdfReaderContext> {

    /**
     * Created once by setupTabs and then reused; each call clears it and refills its pages.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later setTab can detach the previous mediator before it attaches a new one.
     */
    private TabLayoutMediator mMediator;

    /**
     * 获取此页面的实例
     *
     * @return fragment实例
     */
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // ROW with WRAP lays widget cards left to right and starts a new line when a row is full,
        // so cards of different widths share rows. canScrollVertically is forced to true for the
        // RecyclerView.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.rvWidget.setLayoutManager(layoutManager);
        // The 6dp spacing is converted to pixels before it is given to the decoration.
        binding.rvWidget.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(6f)));
        widgetListAdapter = new WidgetListAdapter(requireContext());
        widgetListAdapter.setOnItemClickListener(new OnItemClickListener<WidgetEntity>() {
            @Override
            public void onItemClick(View view, WidgetEntity item, int position) {
                // The dialog opens from the onAction callback, so it appears only when
                // AppInitializer's requestAction calls back.
                AppInitializer.getInstance().requestAction(getActivity(), new AppInitializer.ActionCallback() {
                    @Override
                    public void onAction() {
                        showWidgetDiaolg(view, item, position);
                    }
                });
            }
        });
        binding.rvWidget.setAdapter(widgetListAdapter);
        // dao must be set before addData runs, because the seeding code on the io thread inserts
        // through this field.
        dao = VswDatabaseManager.getInstance(requireContext()).getWidgetEntityDao();
        // The row count picks the path: existing rows are shown directly, while an empty table is
        // first seeded from assets.
        long count = dao.count();
        if(count > 0){
            getWidgetData();
        }else{
            addData();
        }
        AppInitializer.getInstance().showInContainer(getActivity(), binding.container5);
    }

    /**
     * Widget table access shared by initView and the background work in addData.
     */
    ObjectTable dao;

    private void addData() {
        // Work runs on an io thread and the result is handed to the main thread, where it only
        // triggers getWidgetData; the emitted list itself is not used.
        Observable.create(new ObservableOnSubscribe<List<WidgetEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<WidgetEntity>> emitter) throws Throwable {
                        List<WidgetEntity> list = new ArrayList<>();
                        // If reading, parsing or inserting throws, the exception is printed and
                        // the list is emitted in whatever state it had reached, possibly empty.
                        // getWidgetData still runs afterwards and shows what the table holds.
                        try {
                            String json = ResourceUtils.readAssets2String("default_widgets.json");
                            list.addAll(new Gson().fromJson(json, new TypeToken<ArrayList<WidgetEntity>>() {
                            }.getType()));
                            dao.insert(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        emitter.onNext(list);

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WidgetEntity>>() {
                    @Override
                    public void accept(List<WidgetEntity> widgetList) throws Throwable {
                        getWidgetData();
                    }
                });
    }

    private void getWidgetData(){
        Observable.create(new ObservableOnSubscribe<List<WidgetEntity>>() {

                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<WidgetEntity>> emitter) throws Throwable {
                        // Reads through a fresh VswDatabaseManager lookup with the application
                        // context rather than through the dao field.
                        List<WidgetEntity> list = VswDatabaseManager.getInstance(Utils.getApp()).getWidgetEntityDao().queryList(3);
                        List<WidgetEntity> list11 = new ArrayList<>();
                        List<WidgetEntity> list44 = new ArrayList<>();
                        // Keeps the first three proportion-1 entries and the first entry of any
                        // other proportion, in query order, with the proportion-1 entries first.
                        // For rows A(1), B(2), C(1), D(1), E(1), F(2) the result is A, C, D, B.
                        for (WidgetEntity item : list) {
                            if (item.getProportion() == 1) {
                                if (list11.size() < 3) {
                                    list11.add(item);
                                }
                            } else {
                                if (list44.size() < 1) {
                                    list44.add(item);
                                }
                            }
                        }
                        list11.addAll(list44);
                        emitter.onNext(list11);

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WidgetEntity>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<WidgetEntity> widgetEntities) {
                        // Replaces the grid contents on the main thread. onError and onComplete do
                        // nothing, so a failed query leaves the grid as it was.
                        widgetListAdapter.setData(widgetEntities);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    WidgetListAdapter widgetListAdapter;

    private void setTab(List<String> tabs) {
        // The offscreen limit equals the tab count, so pages on either side of the current one are
        // kept instead of being recreated as the user swipes.
        binding.viewpage.setOffscreenPageLimit(tabs.size());
        // Replaces any earlier style listener before the mediator rebuilds the tabs.
        setupTabStyleChangeListener();
        binding.viewpage.setAdapter(v2Adapter);
        // Detaching the old mediator stops it syncing the TabLayout with the pager before the new
        // one takes over.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets a TextView custom view in the unselected style. The selection
                // listener later restyles this same view, so it must stay a TextView.
                String tabName = tabs.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(tabName);
                // #CC000000 is black at alpha 0xCC, which is 204 of 255, about 80%.
                textView.setTextColor(Color.parseColor("#CC000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.shape_tab_false);
                // 其他样式设置...
                textView.setPadding(DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5), DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5));
                tab.setCustomView(textView);
            }
        });
        // attach creates one tab per adapter page and calls onConfigureTab for each. The notify
        // then refreshes the pager after its fragments were replaced.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Held so setupTabStyleChangeListener can remove the previous listener, which keeps listeners
     * from stacking when the tabs are rebuilt.
     */
    private TabLayout.OnTabSelectedListener mTabStyleListener;

    private void setupTabStyleChangeListener() {

        if (mTabStyleListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(mTabStyleListener);
        }
        mTabStyleListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Casts the custom view set in onConfigureTab; a tab without a TextView custom
                // view would make this fail.
                TextView view = ((TextView) tab.getCustomView());
                view.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                view.setGravity(Gravity.CENTER);
                view.setTextSize(14);
                view.setBackgroundResource(R.drawable.shape_tab_true);
                // 其他样式设置...
                view.setPadding(DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5), DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5));
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the colour, background and padding that onConfigureTab applies, so an
                // unselected tab matches a freshly built one.
                TextView view = ((TextView) tab.getCustomView());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(14);
                view.setTextColor(Color.parseColor("#CC000000"));
                view.setBackgroundResource(R.drawable.shape_tab_false);
                // 其他样式设置...
                view.setPadding(DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5), DimenUtil.dp2px(requireContext(), 14), DimenUtil.dp2px(requireContext(), 5));
                tab.setCustomView(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(mTabStyleListener);
    }

    /**
     * The list argument is not read; the tabs come from the fixed entries below.
     */
    private void setupTabs(List<WallpaperEntity> list) {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
        }
        // Clearing first means a second call rebuilds the seven pages instead of appending seven
        // more.
        v2Adapter.clearAllFragment();
        List<String> tabNames = new ArrayList<>();
        // Each label is added in step with its fragment, so tab position i matches page i. The
        // first tab is labelled 热门 while its fragment gets the category 推荐.
        tabNames.add("热门");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "推荐"));
        tabNames.add("福");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "福"));
        tabNames.add("动漫");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "动漫"));
        tabNames.add("动物");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "动物"));
        tabNames.add("个性");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "个性"));
        tabNames.add("风景");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "风景"));
        tabNames.add("情侣");
        v2Adapter.addFragment(WallpaperListFragment.newInstance("new_wallpaper_data", "情侣"));
        if (tabNames.size() > 0) {
            setTab(tabNames);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int clickType = v.getId();
        if (clickType == R.id.ll_search) {
            //搜索
            skipAct(SearchActivity.class);
        } else if (clickType == R.id.tv_more_weight) {
            //主页下方组件
            skipAct(WidgetSettingsActivity.class);
        } else if (clickType == R.id.tv_more_wallpaper) {
            //主页下方壁纸
            skipAct(WallpaperListActivity.class);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports each resume to AppInitializer under this page's type.
        AppInitializer.getInstance().onPageResume(getActivity(), PageType.ONE_MAIN);
    }

    /**
     * Builds the wallpaper tabs. initView does not do this, so the tab strip stays empty until
     * this is called.
     */
    public void setData() {
        setupTabs(null);
    }

    /**
     * Registered as a field initializer, which meets the rule that result launchers be registered
     * before the fragment is started.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();
            }
        }
    });

    /**
     * Finds widget_container inside the clicked item view and passes it with the entity to
     * WidgetDialog; position is not used.
     */
    private void showWidgetDiaolg(View view, WidgetEntity item, int position) {
        View widget_container = view.findViewById(R.id.widget_container);
        WidgetDialog dialog = new WidgetDialog(requireContext());
        dialog.show(widget_container, item);
    }
}

/*
 * Shows a three-column grid of wallpaper entries of type "touxiang_wallpaper_data", with a search
 * entry and ad slots. initView sets up the adapter and the banner. setUserVisibleHint triggers a
 * single load through setData and getList. getList queries the database on an IO thread and hands
 * the results back on the main thread. The hasLoadedData flag is shared state that keeps the query
 * to one run per fragment instance.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.basecore.ObjectTable;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.PdfReaderContext;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.databinding.FraMain02Binding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.WallpaperAdapter;
import com.garraro.wallpapercomponent.ui.mime.search.SearchActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.HeadImageShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, PdfReaderContext> {
    /**
     * Set to true after the first load, so later visibility changes do not query again.
     */
    private boolean hasLoadedData = false;
    WallpaperAdapter wallpaperAdapter;
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        // Starts with an empty list; entries arrive later from getList.
        wallpaperAdapter = new WallpaperAdapter(mContext, new ArrayList<>(), R.layout.item_headimage);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rv.setAdapter(wallpaperAdapter);

        // Opens the detail screen with the adapter's item at the clicked position i, not with the
        // lambda's wallpaperEntity argument.
        wallpaperAdapter.setOnItemClickLitener((view, i, wallpaperEntity) ->
                HeadImageShowActivity.start(mContext, wallpaperAdapter.getItem(i)));
        // The banner is loaded into binding.container once, when the view is built.
        AppInitializer.getAdManager().loadBanner(getActivity(), binding.container);

    }

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the search bar is handled; other ids are ignored.
        if (v.getId() == R.id.ll_search) {
            skipAct(SearchActivity.class);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the home-page ad can be shown each time the fragment returns to
        // the foreground.
        AppInitializer.getAdManager().showAd(getActivity(), ObjectTable.HOME_PAGE);

    }
    /**
     * Public entry point for loading; it simply delegates to getList.
     */
    public void setData() {
        getList();

    }
    private void getList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // Runs on the IO scheduler because of the subscribeOn call below, which keeps the
                // database query off the main thread.
                emitter.onNext(DatabaseManager.getInstance(mContext).getWallpaperDao().findByType("touxiang_wallpaper_data"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WallpaperEntity>>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void accept(List<WallpaperEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Delivered on the main thread through observeOn, so the adapter is
                        // touched on the UI thread.
                        wallpaperAdapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error the loading dialog is dismissed and the grid keeps whatever it
                        // showed before.
                        hideLoadingDialog();

                    }
                });
    }

    // Loads the list once, the first time the fragment becomes visible while resumed
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives while the fragment is not yet resumed, nothing loads here and
        // hasLoadedData stays false, so a later hint that arrives while visible and resumed still
        // triggers the load.
        if (isVisibleToUser && isResumed() && !hasLoadedData) {
            setData();
            hasLoadedData = true;
        }
    }
}

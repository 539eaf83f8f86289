/*
 * Lists wallpapers for one kind and classes pair in a three-column grid. newInstance packs both
 * strings into the arguments and onSetLayoutId unpacks them. initView then picks an adapter and
 * item layout by kind before starting getList. getList queries findByKindAndKeyword on an IO
 * thread and fills the chosen adapter on the main thread. The kind check appears twice and both
 * checks must agree, because only one of the two adapter fields is ever created.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.PdfReaderContext;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.databinding.FragmentWallpaperListBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.WallpaperAdapter;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.HeadImageShowActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding, PdfReaderContext> {
    /**
     * Read from the arguments; it decides which adapter, item layout and detail screen are used.
     */
    private String kind;
    private String classes;
    /**
     * Used for every kind except "new_wallpaper_data"; stays null otherwise.
     */
    WallpaperAdapter adapter;
    /**
     * Created only when kind is "new_wallpaper_data"; stays null otherwise.
     */
    WallpaperAdapter homeWallpaperAdapter;


    /**
     * The fragment must be built through this factory, since onSetLayoutId reads both values from
     * the arguments it sets.
     */
    public static WallpaperListFragment newInstance(String kind, String classes) {
        WallpaperListFragment newFragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("kind", kind);
        bundle.putString("classes", classes);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public int onSetLayoutId() {
        // Reads the arguments here so that kind and classes are set before initView branches on
        // kind.
        kind = getArguments().getString("kind");
        classes = getArguments().getString("classes");
        return R.layout.fragment_wallpaper_list;
    }
    @Override
    public void initView() {
        binding.listRecycle.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        // Example: kind "new_wallpaper_data" gives item_wallpaper cells that open
        // WallpaperShowActivity; any other kind gives item_headimage cells that open
        // HeadImageShowActivity.
        if (kind.equals("new_wallpaper_data")) {
            homeWallpaperAdapter = new  WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_wallpaper);
            binding.listRecycle.setAdapter(homeWallpaperAdapter);

            // Passes the clicked entity straight from the adapter callback.
            homeWallpaperAdapter.setOnItemClickLitener((view, i, wallpaperEntity) -> WallpaperShowActivity.start(requireActivity(), wallpaperEntity));

        } else {
            adapter = new WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_headimage);
            binding.listRecycle.setAdapter(adapter);
            adapter.setOnItemClickLitener((view, i, wallpaperEntity) ->
                    HeadImageShowActivity.start(requireActivity(), wallpaperEntity));
        }
        // Loading starts as soon as the view is built, with no visibility check.
        getList();
    }
    private void getList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // Filters by both kind and classes; runs on the IO scheduler set below.
                emitter.onNext(DatabaseManager.getInstance(mContext).getWallpaperDao().findByKindAndKeyword(kind, classes));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WallpaperEntity>>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void accept(List<WallpaperEntity> list) throws Exception {
                        hideLoadingDialog();
                        // Must match the branch in initView, or the call would land on the adapter
                        // field that was never created.
                        if (kind.equals("new_wallpaper_data")) {
                            homeWallpaperAdapter.addAllAndClear(list);
                        } else {
                            adapter.addAllAndClear(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error only the loading dialog is dismissed; the grid keeps its
                        // current contents.
                        hideLoadingDialog();

                    }
                });
    }
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}

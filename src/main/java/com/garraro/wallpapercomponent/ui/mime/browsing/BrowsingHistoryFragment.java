/*
 * Loads one page of saved wallpaper records into a two-column grid, and shows an empty-state text
 * when there are none. The page argument picks which DAO query runs (download, browse or collect
 * records), and the type argument is passed to that query. The type argument also picks the item
 * layout and the detail screen a click opens. getData runs the query on an IO thread and hands the
 * list to the adapter on the main thread. It runs from initView and again on every onResume, so
 * changes made in a detail screen show up on return.
 */
package com.garraro.wallpapercomponent.ui.mime.browsing;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.PdfReaderContext;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.databinding.FragmentBrowsingHistoryBinding;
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

public class BrowsingHistoryFragment extends BaseFragment<FragmentBrowsingHistoryBinding, PdfReaderContext> {
    WallpaperAdapter adapter;
    /**
     * Record kind taken from the activity's startType extra: downRecord, seeRecord or
     * collectRecord.
     */
    String page;
    /**
     * Data-type key: new_wallpaper_data selects the wallpaper layout and viewer, and any other
     * value selects the head-image ones.
     */
    String type;

    public BrowsingHistoryFragment(String page,String type) {
        this.page=page;
        this.type=type;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        if (type.equals("new_wallpaper_data")){
            adapter = new WallpaperAdapter(requireContext(),new ArrayList<>(),R.layout.item_wallpaper);
        }else {
            adapter = new WallpaperAdapter(requireContext(),new ArrayList<>(),R.layout.item_headimage);
        }
        binding.recycler.setAdapter(adapter);
        getData();
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // Starts as an empty list so that an unrecognised page still emits a result, and
                // the grid falls back to the empty-state text.
                List<WallpaperEntity> wallpaperEntitys = new ArrayList<>();
                if (page.equals("downRecord")){
                    wallpaperEntitys = DatabaseManager.getInstance(requireContext()).getWallpaperDao().queryDownloadRecords(type);
                }else if (page.equals("seeRecord")){
                    wallpaperEntitys = DatabaseManager.getInstance(requireContext()).getWallpaperDao().queryBrowseRecords(type);
                }else if (page.equals("collectRecord")){
                    wallpaperEntitys = DatabaseManager.getInstance(requireContext()).getWallpaperDao().queryCollectRecords(type);
                }
                // One list is emitted per getData call; a query that throws reaches the error
                // consumer instead.
                emitter.onNext(wallpaperEntitys);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<WallpaperEntity> wallpaperEntities) throws Exception {
                        hideLoadingDialog();
                        adapter.addAllAndClear(wallpaperEntities);
                        // Both visibilities come from the same emptiness check, so a null or empty
                        // list hides the grid and shows tvEmpty, and vice versa.
                        binding.recycler.setVisibility(CollectionUtils.isNotEmpty(wallpaperEntities) ? View.VISIBLE : View.GONE);
                        binding.tvEmpty.setVisibility(CollectionUtils.isNotEmpty(wallpaperEntities) ? View.GONE : View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On a failed query only the loading dialog is hidden, and the grid keeps
                        // whatever it showed before.
                        hideLoadingDialog();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void bindEvent() {
        // The adapter is created in initView, so this listener can only be attached after initView
        // has run.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity wallpaperEntity) {
                // Uses the same type test as initView, so the viewer that opens matches the item
                // layout that was shown.
                if (type.equals("new_wallpaper_data")){
                    WallpaperShowActivity.start(requireContext(),wallpaperEntity);

                }else {
                    HeadImageShowActivity.start(requireContext(),wallpaperEntity);

                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}

/*
 * Shows the wallpapers stored as collected for one type, with the layout picked by that type. "bz"
 * gets a two-column staggered grid of item_wallpaper cells. Any other type, including null, gets a
 * three-column grid of item_headimage cells. initView builds the list, gets the DAO and then calls
 * getList. getList queries the DAO on an IO thread and gives the rows to the adapter on the main
 * thread. Tapping a cell opens WallpaperShowActivity with that entity.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.WallpaperDao;
import com.garraro.wallpapercomponent.databinding.FragmentCollectWallpaperBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.WallpaperAdapter;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectWallpaperFragment extends BaseFragment<FragmentCollectWallpaperBinding, BasePresenter> {
    /**
     * Stays null when the no-argument constructor runs and no arguments are set. A null type takes
     * the three-column grid branch and is passed as it is to findCollected.
     */
    String type;
    public CollectWallpaperFragment() {
    }

    /**
     * Only this constructor sets type. It keeps type in the arguments too, so a fragment that the
     * system recreates through the no-argument one gets it back in initView.
     */
    public CollectWallpaperFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }
    WallpaperAdapter adapter;
    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_collect_wallpaper;
    }
    WallpaperDao wallpaperDao;
    @Override
    public void initView() {
        // The arguments win over the field, so a recreated fragment, whose field starts null,
        // still gets the type the first instance was given.
        if (getArguments() != null) type = getArguments().getString("type");
        // Calling equals on the literal keeps a null type from throwing, and a null type falls to
        // the grid branch.
        if ("bz".equals(type)){
            binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            adapter = new WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_wallpaper);
        }else {
            binding.listRecycle.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            adapter = new WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_headimage);

        }
        binding.listRecycle.setAdapter(adapter);
        // The item is read back from the adapter by position at click time, so it matches whatever
        // list the adapter holds at that moment.
        adapter.setOnItemClickLitener((view, position, o) -> {
            WallpaperShowActivity.start(requireActivity(),adapter.getItem(position));
        });

        // Must be assigned before getList runs, because getList's subscribe body reads
        // wallpaperDao on the IO thread.
        wallpaperDao = DatabaseManager.getInstance(mContext).getWallpaperDao();
        getList();
    }

    private void getList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // A single list is emitted per subscription, so the screen is loaded once per
                // initView.
                emitter.onNext(wallpaperDao.findCollected(type));

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WallpaperEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<WallpaperEntity> wallpaperEntities) throws Exception {
                        hideLoadingDialog();
                        // Runs on the main thread because of observeOn, which the adapter backing
                        // the RecyclerView needs.
                        adapter.addAllAndClear(wallpaperEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed query only hides the dialog, so the list keeps whatever it
                        // held, which is empty after initView.
                        hideLoadingDialog();
                    }
                });
    }
}

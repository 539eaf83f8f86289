/*
 * Shows the wallpaper tab: a three-column grid of wallpapers read from the local database by type,
 * with a search entry and taps that open a wallpaper viewer. initView sets up an empty adapter.
 * Rows arrive only when setData runs getList, which queries on an io thread and fills the adapter
 * on the main thread.
 */
package com.garraro.wallpapercomponent.ui.mime.main.fra;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.PdfReaderContext;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.databinding.FraMain03Binding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.WallpaperAdapter;
import com.garraro.wallpapercomponent.ui.mime.search.SearchActivity;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：壁纸fragment
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, PdfReaderContext> {


    /**
     * 获取此页面的实例
     *
     * @return fragment实例
     */
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * 返回布局文件
     *
     * @return 布局文件id
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }


    @Override
    public void bindEvent() {
        // Clicks declared in the layout reach onClickCallback, which handles only the search row.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // Starts with an empty list so the grid is ready before getList supplies rows.
        wallpaperAdapter = new WallpaperAdapter(mContext, new ArrayList<>(), R.layout.item_wallpaper);
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rv.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickLitener((view, position, data) -> {
            // The item is looked up again from the adapter by position instead of taken from the
            // callback's data argument.
            WallpaperShowActivity.start(mContext,wallpaperAdapter.getItem(position));
        });
        // Hands the container view to AppInitializer for its list-page content.
        AppInitializer.getInstance().showInListContainer(getActivity(), binding.container);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClickCallback(View v) {
        int clickType = v.getId();
        if (clickType == R.id.ll_search) {
            //搜索
            skipAct(SearchActivity.class);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports each resume with this page's PageType.
        AppInitializer.getInstance().onPageResume(getActivity(), PageType.THREE_MAIN);
    }

    /**
     * Public entry that loads the list; initView does not call it.
     */
    public void setData() {
        getList();
    }

    private void getList() {
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Exception {
                // Runs on an io thread and uses mContext from there. It returns only rows of type
                // new_wallpaper_data, the same key OneMainFragment passes to its list pages.
                List<WallpaperEntity> realmResults = DatabaseManager.getInstance(mContext).getWallpaperDao().queryByType("new_wallpaper_data");

                emitter.onNext(realmResults);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WallpaperEntity>>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void accept(List<WallpaperEntity> wallpaperEntityList) throws Exception {
                // The loading dialog is hidden on both the success and the error path.
                hideLoadingDialog();
                //本地数据
                wallpaperAdapter.addAllAndClear(wallpaperEntityList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error the adapter keeps its previous contents.
                hideLoadingDialog();
            }
        });
    }

    WallpaperAdapter wallpaperAdapter;
}

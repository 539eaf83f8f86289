/*
 * Lets the user pick one sticker image from folders in the app's assets. initView builds a grid of
 * images and a horizontal row of category titles, then showImage lists every category's asset
 * folder once on an io thread into mapPath. Tapping a title swaps the grid to that category's
 * paths from mapPath; tapping an image returns its asset path as the "icon" result and closes.
 */
package com.solrodex.sticker.mime.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.solrodex.sticker.R;
import com.solrodex.sticker.StickerIcons;
import com.solrodex.sticker.adapter.SIconSeAdapter;
import com.solrodex.sticker.adapter.SIconTitleAdapter;
import com.solrodex.sticker.databinding.SActivityIconSeBinding;
import com.solrodex.sticker.entitys.IconTitleEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择表情
 */
public class SIconSeActivity extends BaseActivity<SActivityIconSeBinding, PdfReaderContext> {

    /**
     * The grid adapter and the title adapter are created in initView, so bindEvent needs initView
     * to have run first.
     */
    private SIconSeAdapter adapter;
    private SIconTitleAdapter adapterTitle;
    private List<IconTitleEntity> listTitle;
    /**
     * Asset paths of the category now shown; a grid click's position is looked up here, so it must
     * stay in step with the adapter's items.
     */
    private List<String> listAda;
    /**
     * Maps each category's assets path to its image paths, and stays null until showImage's
     * background work delivers.
     */
    private Map<String, List<String>> mapPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.s_activity_icon_se);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapterTitle.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                listAda.clear();
                // The category's assets path is the key under which showImage stored that folder's
                // file list.
                listAda.addAll(mapPath.get(listTitle.get(position).getAssetsPath()));
                adapter.addAllAndClear(listAda);

                // The highlighted title and the heading text follow the tapped category.
                adapterTitle.setSe(position);
                binding.tvTitle.setText(listTitle.get(position).getName());
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Intent intent = new Intent();
                // The returned value is an asset-relative path such as "folder/name.png", not a
                // file on disk.
                intent.putExtra("icon", listAda.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();

        // Images show in a vertical three-column grid with 15 px item spacing; titles scroll
        // horizontally with 25 px spacing.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(15));
        adapter = new SIconSeAdapter(mContext, listAda, R.layout.s_item_icon);
        binding.recycler.setAdapter(adapter);


        listTitle = StickerIcons.getIconTitles(mContext);
        LinearLayoutManager managerTitle = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerTitle.setLayoutManager(managerTitle);
        binding.recyclerTitle.addItemDecoration(new ItemDecorationPading(25));
        adapterTitle = new SIconTitleAdapter(mContext, listTitle, R.layout.s_item_icon_title);
        binding.recyclerTitle.setAdapter(adapterTitle);
        // The first category is shown by default, so this needs the title list to hold at least
        // one entry.
        binding.tvTitle.setText(listTitle.get(0).getName());

        showImage();
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    private void showImage() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Map<String, List<String>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<String>>> e) throws Exception {
                Map<String, List<String>> map = new HashMap<>();
                List<String> mime;
                // Every category is listed in one pass, so later title taps read from memory and
                // don't touch assets again.
                for (int i = 0; i < listTitle.size(); i++) {
                    //1.获得assets资源文件夹下的目录
                    String path = listTitle.get(i).getAssetsPath();
                    mime = new ArrayList<>();
                    //2.获得最小单位的图片
                    String[] fileNames = new String[0];
                    try {
                        // AssetManager.list gives the names directly inside that folder, and each
                        // is prefixed with the folder to form a full asset path.
                        fileNames = mContext.getAssets().list(path);
                        for (String filename : fileNames) {
                            mime.add(path + File.separator + filename);
                        }
                    } catch (IOException ioException) {
                        // A folder that can't be listed still gets an empty list, so its title
                        // shows an empty grid.
                        ioException.printStackTrace();
                    }

                    map.put(path, mime);
                }
                e.onNext(map);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, List<String>>>() {
                    @Override
                    public void accept(Map<String, List<String>> map) throws Exception {
                        hideLoadingDialog();
                        listAda.clear();
                        // Once loading ends, the grid starts on the first category, matching the
                        // heading set in initView.
                        listAda.addAll(map.get(listTitle.get(0).getAssetsPath()));
                        adapter.addAllAndClear(listAda);

                        // mapPath is set last, so title taps rely on this callback having run.
                        mapPath = map;
                    }
                });

    }


}

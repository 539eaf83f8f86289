/*
 * Shows wallpaper search results of kind "new_wallpaper_data" in a two-column grid. It starts from
 * the "searchKey" extra and allows further searches from its own text field. initView fills the
 * field and runs search once without recording it. The search button reruns search and records the
 * text as history of type "ordinary". Results replace the grid only when the query returns at
 * least one match.
 */
package com.garraro.wallpapercomponent.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.base.WrapperBaseActivity;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.SearchRecordDao;
import com.garraro.wallpapercomponent.databinding.ActivitySearchShowBinding;
import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.WallpaperAdapter;
import com.garraro.wallpapercomponent.ui.mime.wallpaper.WallpaperShowActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends WrapperBaseActivity<ActivitySearchShowBinding, PdfReaderContext> {
    WallpaperAdapter adapter;
    SearchRecordDao searchRecordDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search_show);
    }

    @Override
    public void initView() {
        initToolBar("");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // Set before the first search so that later search(true) calls can insert records.
        searchRecordDao = DatabaseManager.getInstance(this).getSearchRecordDao();
        // May be null if the extra is missing; the field is then empty and search shows the prompt
        // toast instead of querying.
        String key = getIntent().getStringExtra("searchKey");
        binding.etContent.setText(key);

        adapter = new WallpaperAdapter(this, new ArrayList<>(), R.layout.item_wallpaper);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickLitener((view, i, wallpaperEntity) -> WallpaperShowActivity.start(SearchShowActivity.this, wallpaperEntity));

        // Passes false so that opening the screen adds no record; SearchActivity has already
        // decided whether to record this key.
        search(false);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    private void search(boolean isInsert) {
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        if (isInsert) {
            SearchRecordsEntity entity = new SearchRecordsEntity();
            entity.setVtbName(content);
            entity.setVtbTime(System.currentTimeMillis());
            entity.setVtbType("ordinary");
            searchRecordDao.insert(entity);
        }

        List<WallpaperEntity> wallpaperEntityList = DatabaseManager.getInstance(this).getWallpaperDao().findByKindAndKeyword("new_wallpaper_data", content);

        // isNotEmpty is false for null or empty lists, so a search with no matches leaves the
        // previous results on screen. For example, after "cat" shows its matches, a search with no
        // hits keeps those cells and only shows the toast.
        if (CollectionUtils.isNotEmpty(wallpaperEntityList)) {
            adapter.addAllAndClear(wallpaperEntityList);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }

    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                search(true);
                break;
            case R.id.iv_del:
                // Clears only the text field; the grid keeps its current results.
                binding.etContent.setText(null);
                break;
        }
    }
}

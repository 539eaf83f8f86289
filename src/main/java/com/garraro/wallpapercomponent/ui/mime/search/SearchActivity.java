/*
 * Search screen with two tag-style lists of stored search records: user history of type "ordinary"
 * and suggestions of type "hot". initView builds both lists, seeds the hot records on first run
 * through initHot, then loads both lists. All database calls here run synchronously on the calling
 * thread. search checks the typed text, may record it as history, queries wallpapers of kind
 * "new_wallpaper_data" and opens SearchShowActivity only when matches exist. Clicking a history
 * tag searches without recording, while clicking a hot tag records it.
 */
package com.garraro.wallpapercomponent.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.SearchRecordDao;
import com.garraro.wallpapercomponent.databinding.ActivitySearchBinding;
import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.ui.adapter.HistoryAdapter;
import com.garraro.wallpapercomponent.widget.view.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends WrapperBaseActivity<ActivitySearchBinding, PdfReaderContext> {
    /**
     * historyAdapter feeds binding.recycler and shows "ordinary" records; hotAdapter feeds
     * binding.hotRecycle and shows "hot" records.
     */
    HistoryAdapter historyAdapter, hotAdapter;
    SearchRecordDao searchRecordDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        initToolBar("搜索");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        historyAdapter = new HistoryAdapter(this, new ArrayList<>(), R.layout.item_search_hot);
        // AutoLineFeedLayoutManager with auto-measure lets each tag list wrap and size itself to
        // its content.
        RecyclerView.LayoutManager layoutManager = new AutoLineFeedLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        binding.recycler.setAdapter(historyAdapter);

        hotAdapter = new HistoryAdapter(this, new ArrayList<>(), R.layout.item_search_record);
        RecyclerView.LayoutManager layoutManager1 = new AutoLineFeedLayoutManager();
        layoutManager1.setAutoMeasureEnabled(true);
        binding.hotRecycle.setLayoutManager(layoutManager1);
        binding.hotRecycle.addItemDecoration(new ItemDecorationPading(2));
        binding.hotRecycle.setAdapter(hotAdapter);

        searchRecordDao = DatabaseManager.getInstance(this).getSearchRecordDao();
        // Seeding must come before getHotData so that the hot list is filled on the very first
        // launch.
        initHot();
        getHistoryData();
        getHotData();

    }

    private void getHistoryData() {
        // Replaces the history list with the DAO's "ordinary" records.
        List<SearchRecordsEntity> list = searchRecordDao.findRandomSearchesByType("ordinary");
        historyAdapter.addAllAndClear(list);
    }

    private void getHotData() {
        // Also called by iv_more, so the hot list can be reloaded on demand.
        List<SearchRecordsEntity> list = searchRecordDao.findRandomSearchesByType("hot");
        hotAdapter.addAllAndClear(list);
    }

    // Seeds the hot search records from the wallpaper categories once
    private void initHot() {
        // The flag lives in SharedPreferences, so seeding happens once per install rather than
        // once per screen open.
        if (SPUtils.getInstance().getInt("initHot") != 1) {
            // The flag is written before the query and insert, so if either fails, seeding is not
            // retried on later opens.
            SPUtils.getInstance().put("initHot", 1);
            List<WallpaperEntity> list = DatabaseManager.getInstance(mContext).getWallpaperDao().findByKind("new_wallpaper_data");
            List<SearchRecordsEntity> searchRecordsEntityList = new ArrayList<>();
            // Builds one hot record per wallpaper, named after its classes; for example,
            // wallpapers with classes A, A and B yield three records: A, A and B.
            for (WallpaperEntity wallpaperEntity : list) {
                String keyword = wallpaperEntity.getClasses();
                SearchRecordsEntity recordsEntity = new SearchRecordsEntity();
                recordsEntity.setVtbName(keyword);
                recordsEntity.setVtbType("hot");
                searchRecordsEntityList.add(recordsEntity);
            }
            searchRecordDao.insert(searchRecordsEntityList);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        historyAdapter.setOnItemClickLitener((view, i, searchRecordsEntity) -> {
            binding.etContent.setText(searchRecordsEntity.getVtbName());
            // Passes false, so picking an existing history tag does not add another copy of it.
            search(false);
        });
        hotAdapter.setOnItemClickLitener((view, i, searchRecordsEntity) -> {
            binding.etContent.setText(searchRecordsEntity.getVtbName());
            // Passes true, so picking a hot tag records it as an "ordinary" history entry.
            search(true);
        });

    }
    private void search(boolean isInsert) {
        String content = binding.etContent.getText().toString().trim();
        // Empty or whitespace-only input stops here with a toast, before any insert or history
        // refresh.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        if (isInsert) {
            SearchRecordsEntity entity = new SearchRecordsEntity();
            entity.setVtbName(content);
            // Stores the current time with the record.
            entity.setVtbTime(System.currentTimeMillis());
            entity.setVtbType("ordinary");
            searchRecordDao.insert(entity);
        }
        // Only checks whether matches exist; SearchShowActivity runs the same query again with the
        // key passed as "searchKey".
        List<WallpaperEntity> wallpaperEntityList = DatabaseManager.getInstance(this).getWallpaperDao().findByKindAndKeyword("new_wallpaper_data", content);
        if (wallpaperEntityList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", content);
            skipAct(SearchShowActivity.class, bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
        // Runs whether or not matches were found, so a just-inserted record shows in the history
        // list right away.
        getHistoryData();

    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                search(true);
                break;
            case R.id.iv_del:
                binding.etContent.setText(null);
                break;
            case R.id.iv_more:
                getHotData();
                break;
            case R.id.iv_history_del:
                // Removes every "ordinary" record; hot records are left in place.
                searchRecordDao.deleteByType("ordinary");
                getHistoryData();
                break;
        }
    }
}

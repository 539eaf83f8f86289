/*
 * Prepares the main screen's wallpaper data and fonts. If the stored initData flag is 1, it just
 * tells the view the data is ready after 300 ms. Otherwise it clears the wallpaper table, fetches
 * three remote JSON lists together, and merges them with a bundled asset list. It then tags each
 * entity with a category key, inserts the lists, sets the flag and notifies the view. Separately,
 * a 500 ms timer starts one font download per tick, skipping files already on disk.
 */
package com.garraro.wallpapercomponent.ui.mime.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.entitys.TypeFaceEntity;
import com.lannotor.widget.utils.DownloadUtils;
import com.lannotor.widget.utils.FontFileUtils;
import com.lannotor.widget.utils.thread.ThreadPoolManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.utils.AssetsUtils;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.WallpaperDao;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class MainPresenter  extends BasePresenter<MainView> implements MainPresenterContract {
    /**
     * Prefix joined with each JSON file name in loadWallpapers.
     */
    private String baseUrl = "http://static.example/moban/";
    /**
     * Kept in a field so the timer's own callback can dispose it after the last font.
     */
    private Disposable fontDisposable;

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    public void checkInitData(Context context) {
        // Any value other than 1, including a missing key, takes the full reload path.
        if (SPUtils.getInstance().getInt("initData") == 1){
            // The callback is posted to the main thread 300 ms later instead of running inline.
            // The caller's remaining setup therefore finishes before onInitDataComplete arrives.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable()
            {
                @Override
                public void run()
                {
                    view.onInitDataComplete();
                }
            }, 300, TimeUnit.MILLISECONDS);

        }else {
            // Rows left from an earlier run that never set the flag are removed, so the reinsert
            // does not duplicate them.
            DatabaseManager.getInstance(context).getWallpaperDao().deleteAll();
            loadWallpapers(context);
        }

    }

    @Override
    public void loadFontList() {
        List<TypeFaceEntity> urlList = new ArrayList<>();
        urlList.add(new TypeFaceEntity("PingFangShouShuTi-2.ttf", "https://fonts.example/moban/font/字体/PingFangShouShuTi-2.ttf"));
        urlList.add(new TypeFaceEntity("ChillLongCangKaiShu_Bold.otf", "https://fonts.example/moban/font/字体/ChillLongCangKaiShu_Bold.otf"));
        urlList.add(new TypeFaceEntity("HengShanMaoBiCaoShu-2.ttf", "https://fonts.example/moban/font/字体/HengShanMaoBiCaoShu-2.ttf"));
        urlList.add(new TypeFaceEntity("HongLeiXingShuJianTi-2.otf", "https://fonts.example/moban/font/字体/HongLeiXingShuJianTi-2.otf"));
        urlList.add(new TypeFaceEntity("示例手写体.ttf", "https://fonts.example/moban/font/字体/示例手写体.ttf"));

        // Download one font every 500 ms, then stop the timer
        fontDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (aLong < urlList.size()){
                            TypeFaceEntity entity = urlList.get(aLong.intValue());
                            downloadFont(entity.getFileName(), entity.getUrl());
                        }else {
                            if (fontDisposable != null && !fontDisposable.isDisposed()){
                                fontDisposable.dispose();
                            }
                        }

                    }
                });

    }

    private void downloadFont(String fileName, String url){
        File fontFile = new File(FontFileUtils.getFontDirPath(VTBApplication.getInstance()) + File.separator + fileName);
        // A font already on disk triggers no request, so later launches fetch only missing files.
        if (fontFile.exists()){
            return;
        }
        execute(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onFailed(ApiException e) {
                super.onFailed(e);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Writing the body to a file is moved off the callback onto the thread pool; only
                // the file name is passed along.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DownloadUtils.writeResponseBodyToFile(responseBody, fileName);
                    }
                });
            }
        });
    }



    public void loadWallpapers(Context context) {
        view.showLoadingDialog();
        String jingtaiUrl = baseUrl +"jingtai_wallpaper_data.json";
        String worldUrl = baseUrl +"new_wallpaper_data.json";
        String doupaiUrl = baseUrl +"touxiang_wallpaper_data.json";
        String biaoqingUrl = baseUrl +"biaoqing_bao_data.json";

        // zip calls the combiner only after all three requests have emitted. An error in any one
        // of them ends the stream without reaching onSuccess.
        execute(Observable.zip(apiService.getData(jingtaiUrl), apiService.getData(worldUrl), apiService.getData(doupaiUrl), new Function3<Object, Object, Object, Object>() {
            @NonNull
            @Override
            public Object apply(@NonNull Object jingtaiWallpaperData, @NonNull Object worldWallpaperData, @NonNull Object doupaiWallpaperData) throws Exception {
                // Each untyped response is serialized back to JSON and reparsed with a TypeToken
                // to get a typed List<WallpaperEntity>.
                List<WallpaperEntity> jinTaiList = gson.fromJson(gson.toJson(jingtaiWallpaperData), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> worldList = gson.fromJson(gson.toJson(worldWallpaperData), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> doupaiList = gson.fromJson(gson.toJson(doupaiWallpaperData), new TypeToken<List<WallpaperEntity>>() {
                }.getType());

                String fuLiJson = AssetsUtils.readAssetsFile("fu_wallpaper.json", context);
                List<WallpaperEntity> fufiList = new Gson().fromJson(fuLiJson, new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                // The static and new lists are merged, or the new list is used alone when the
                // static list is null. The bundled asset list is then appended. For example, 10
                // static, 20 new and 5 asset entries give 35 entries under "new_wallpaper_data".
                if (jinTaiList != null && worldList != null){
                    jinTaiList.addAll(worldList);

                }else if (worldList != null){
                    jinTaiList = worldList;
                }
                jinTaiList.addAll(fufiList);

                // The two map keys become each entity's type in saveWallpapers.
                Map<String,List<WallpaperEntity>> finalMap = new HashMap<>();
                finalMap.put("new_wallpaper_data", jinTaiList);
                finalMap.put("touxiang_wallpaper_data", doupaiList);

                return finalMap;
            }
        }), new BaseObserver<Map<String,List<WallpaperEntity>>>() {
            @Override
            public void onSuccess(Map<String,List<WallpaperEntity>> result) {
                // The loading dialog is dismissed before saving, and saving runs in this same
                // callback.
                view.hideLoading();
                saveWallpapers(result, context);
            }
        });
    }

    private void saveWallpapers(Map<String,List<WallpaperEntity>> map, Context context){
        DatabaseManager databaseManager = DatabaseManager.getInstance(context);
        WallpaperDao wallpaperDao = databaseManager.getWallpaperDao();
        for (Map.Entry<String, List<WallpaperEntity>> temp : map.entrySet()){
            List<WallpaperEntity> list = temp.getValue();
            for (WallpaperEntity entity : list){
                // Every entity is tagged with its map key. Its id is cleared and its collect,
                // browse and download flags are reset, so every inserted row starts in the same
                // state whatever the JSON held.
                entity.setType(temp.getKey());
                entity.setId(null);
                entity.setCollect(false);
                entity.setBrowseRecords(false);
                entity.setDownLoad(false);
            }


            wallpaperDao.insert(list);
        }

        // The flag is set only after all lists are inserted. A save that does not finish leaves it
        // unset, so the next launch deletes and reloads everything.
        SPUtils.getInstance().put("initData", 1);
        view.onInitDataComplete();
    }



}

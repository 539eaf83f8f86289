/*
 * Detail screen for one wallpaper entity passed in the intent. It shows the image, reads the
 * stored collect flag from the database on an IO thread, and writes the flag and a browse mark
 * back when the user leaves. The download, share, desktop and lock-screen actions each first get a
 * local file for the image through WallpaperUtils2.prepareImage, then act on that file in its
 * callback. The view callbacks from HeadImageView only handle a null download stream and hiding
 * the loading dialog.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.FileShareUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.WallpaperDao;
import com.garraro.wallpapercomponent.databinding.ActivityWallpaperShowBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.utils.VTBStringUtils;
import com.garraro.wallpapercomponent.utils.WallpaperUtils;
import com.garraro.wallpapercomponent.utils.WallpaperUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

/**
 * The activity is the HeadImageView, so presenter results land in getBitmapSuccess and
 * hideLoading.
 */
public class WallpaperShowActivity extends BaseActivity<ActivityWallpaperShowBinding, HeadImagePresenter> implements HeadImageView {

    /**
     * Holds the entity's url, or its picture when the url is empty. Every action in
     * onClickCallback loads from this value.
     */
    String imageUrl;

    WallpaperDao wallpaperDao;

    /**
     * Starts as the deserialized intent extra. getIsCollect may replace it with the database copy,
     * and that copy is what onBackPressed updates.
     */
    WallpaperEntity entity;
    /**
     * In-memory collect state. Toggles change only this field and the icon until onBackPressed
     * saves it.
     */
    boolean isCollect;

    /**
     * Runs findById on the IO scheduler and delivers the result on the main thread, where it
     * replaces entity and syncs the collect icon. It needs wallpaperDao and entity to be set
     * first.
     */
    private void getIsCollect() {
        Observable
                .create(new ObservableOnSubscribe<WallpaperEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<WallpaperEntity> emitter) throws Throwable {
                        // RxJava 3 rejects null items, so if findById returns null, the emitter
                        // signals a NullPointerException to onError. In that case entity and
                        // isCollect keep their intent values.
                        emitter.onNext(wallpaperDao.findById(entity.getId()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WallpaperEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WallpaperEntity wallpaperEntity) {
                        entity = wallpaperEntity;
                        isCollect = wallpaperEntity.isCollect();
                        binding.ivCollect.setSelected(isCollect);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }

    /**
     * The entity travels as a Serializable extra under "data", which initView reads back.
     */
    public static void start(Context context, WallpaperEntity entity) {
        Intent starter = new Intent(context, WallpaperShowActivity.class);
        starter.putExtra("data", entity);
        context.startActivity(starter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    /**
     * Only a null stream produces feedback; a non-null stream is ignored here.
     */
    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream == null) {
            ToastUtils2.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        entity = (WallpaperEntity) getIntent().getSerializableExtra("data");
        // Example: with url "" and picture "p.jpg", imageUrl becomes "p.jpg".
        imageUrl = TextUtils.isEmpty(entity.getUrl()) ? entity.getPicture() : entity.getUrl();

        wallpaperDao = DatabaseManager.getInstance(this)
                .getWallpaperDao();
        // Must come after wallpaperDao is assigned, because the subscription uses it on the IO
        // thread.
        getIsCollect();

        Glide.with(mContext)
                .load(imageUrl)
                .into(binding.image);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Every exit through back marks the wallpaper as browsed and stores the current collect
        // toggle, even if nothing changed.
        entity.setBrowseRecords(true);
        entity.setCollect(isCollect);
        wallpaperDao.update(entity);
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Routed through onBackPressed so the back icon also persists the browse and collect
            // state.
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_collect: //收藏
                // Only flips memory and the icon; nothing is written until the screen is left.
                isCollect = !isCollect;
                binding.ivCollect.setSelected(isCollect);
                break;
            case R.id.iv_down: //下载
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.showShort("设置失败");
                    }

                    @Override
                    public void onImageReady(File assetFile) {
                        // Permission is requested only after the image file exists. The file is
                        // copied to the gallery only if both storage permissions are granted.
                        PermissionUtils.requestPermissions(mContext,
                                true,
                                true,
                                "",
                                "当前功能需要使用存储权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onResult(boolean isGranted) {
                                        if (isGranted) {
                                            WallpaperUtils2.downloadToGallery(mContext, assetFile);
                                        }
                                    }
                                },
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        );
                    }
                });
                break;
            case R.id.iv_share: //分享
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.showShort("分享失败");
                    }

                    @Override
                    public void onImageReady(File assetFile) {
                        // The authority string must match a FileProvider declared for the app, or
                        // the share intent cannot get a URI for the file.
                        FileShareUtils.shareFile(mContext,
                                "com.gyjc.funwidgets.fileProvider",
                                assetFile.getAbsolutePath());
                    }
                });
                break;
            case R.id.tv_set_desktop: //设置桌面
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.showShort("设置失败");
                    }

                    @Override
                    public void onImageReady(File assetFile) {
                        // The desktop path gets a decoded Bitmap, while the lock-screen path below
                        // gets the file path instead.
                        WallpaperUtils.setTable(mContext, BitmapFactory.decodeFile(assetFile.getAbsolutePath()));
                        ToastUtils2.showShort("设置成功");
                    }
                });

                break;
            case R.id.tv_set_lock: //设置锁屏
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.showShort("设置失败");
                    }

                    @Override
                    public void onImageReady(File assetFile) {
                        WallpaperUtils.setLockScreen(mContext, assetFile.getAbsolutePath());
                        ToastUtils2.showShort("设置成功");
                    }
                });

                break;
        }
    }


}

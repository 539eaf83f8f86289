/*
 * Full-screen viewer for a single WallpaperEntity passed in through an Intent. It supports saving
 * the image to the gallery, sharing it and toggling its collected state. initView chooses the
 * image URL, displays the image through a Glide file download, and reads the stored row on an IO
 * thread to restore the collect toggle. It also creates the presenter. The download and share
 * buttons get a file from WallpaperUtils2.prepareImage before acting on it. Both the browse flag
 * and the collect flag are written to the database only in onBackPressed. An alternative save
 * path, down, decodes a bitmap that the presenter downloads and saves it once storage permission
 * is granted.
 */
package com.garraro.wallpapercomponent.ui.mime.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyjc.funwidgets.R;
import com.viterbi.basecore.AppInitializer;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.FileShareUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.garraro.wallpapercomponent.dao.DatabaseManager;
import com.garraro.wallpapercomponent.dao.WallpaperDao;
import com.garraro.wallpapercomponent.databinding.ActivityHeadImageShowBinding;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.utils.VTBStringUtils;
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

public class HeadImageShowActivity extends BaseActivity<ActivityHeadImageShowBinding, HeadImagePresenter> implements HeadImageView {
    /**
     * Set in initView from the entity's url, or from its picture when the url is empty.
     */
    String imageUrl;
    /**
     * Assigned only in getBitmapSuccess, so it stays null until the presenter has delivered a
     * stream.
     */
    Bitmap bitmap;
    /**
     * Starts as the Intent extra and is then replaced by the stored row once getIsCollect returns.
     */
    WallpaperEntity entity;
    WallpaperDao wallpaperDao;
    /**
     * In-memory collect state; toggling it changes only the icon until onBackPressed writes it.
     */
    boolean isCollect;
    /**
     * Absolute path of the file Glide downloaded, recorded once the file is ready.
     */
    private String localPath;

    /**
     * Saves the decoded bitmap straight away when there is one. Otherwise it asks the presenter to
     * download the image, and getBitmapSuccess then decodes the stream and continues the save.
     */
    private void down() {
        if (bitmap == null) {
            presenter.downloadImage(imageUrl);
        } else {
            requestPermissionsAndSave();
        }
    }

    /**
     * Runs the DAO lookup on an IO thread and applies the result on the main thread. The stored
     * row replaces entity, so the later update in onBackPressed writes that row. Errors are only
     * printed, and the icon keeps its default state.
     */
    private void getIsCollect() {
        Observable.create(new ObservableOnSubscribe<WallpaperEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<WallpaperEntity> emitter) throws Throwable {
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
    public void getBitmapSuccess(InputStream stream) {
        if (stream != null) {
            bitmap = BitmapFactory.decodeStream(stream);
            requestPermissionsAndSave();
        } else {
            ToastUtils2.show("图片下载失败,请重新打开");
        }
    }

    private void requestPermissionsAndSave() {
        // Requests read and write storage access with the given prompt texts. The save runs only
        // inside the callback, after access is granted.
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            // The file name carries the current milliseconds: with a clock value
                            // of 123456 it becomes 壁纸123456.jpg, so repeated saves do not reuse a
                            // name.
                            BitmapSaver.saveToAlbum(mContext, bitmap, "sampleuser", "壁纸" + System.currentTimeMillis() + ".jpg", true);
                            // This changes only the in-memory entity; it reaches the database when
                            // onBackPressed calls update.
                            entity.setDownLoad(true);
                            ToastUtils2.show("图片下载成功");
                        } else {
                            ToastUtils2.show("图片下载失败,请重新打开");
                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    /**
     * The entity travels as a Serializable extra under the key "data", which initView reads back.
     */
    public static void start(Context mContext, WallpaperEntity entity) {
        Intent intent = new Intent(mContext, HeadImageShowActivity.class);
        intent.putExtra("data", entity);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        entity = (WallpaperEntity) getIntent().getSerializableExtra("data");
        // The url field wins whenever it is non-empty. For example, an empty url with a non-empty
        // picture loads the picture. When both are empty, nothing is loaded and imageUrl stays
        // empty.
        if (TextUtils.isEmpty(entity.getUrl())) {
            imageUrl = entity.getPicture();
        } else {
            imageUrl = entity.getUrl();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // downloadOnly fetches the image into Glide's file cache. The cached file is then
            // loaded into the ImageView, so the displayed image and localPath refer to the same
            // file.
            Glide.with(this)
                    .downloadOnly()
                    .load(imageUrl)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // 保存本地路径
                            localPath = resource.getAbsolutePath();

                            // 加载到ImageView
                            Glide.with(mContext)
                                    .load(resource)
                                    .into(binding.image);
                        }
                    });

        }
        // The DAO must exist before getIsCollect, whose IO-thread lookup uses it.
        wallpaperDao = DatabaseManager.getInstance(HeadImageShowActivity.this).getWallpaperDao();

        getIsCollect();
        // The presenter is created here, so down can call it only after initView has run.
        createPresenter(new WallpaperPresenterImpl(this));
        AppInitializer.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_down:
                // This path does not use bitmap or the presenter. It waits for prepareImage to
                // supply a file, asks for storage access, and then copies the file to the gallery.
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onImageReady(File imageFile) {
                        PermissionUtils.requestPermissions(mContext,
                                true,
                                true,
                                "",
                                "当前功能需要使用存储权限,点击确定获取",
                                true,
                                VTBStringUtils.getPersmissionsPrompt(mContext),
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success) {
                                            // When access is refused, nothing is saved and no
                                            // message is shown.
                                            WallpaperUtils2.downloadToGallery(mContext, imageFile);
                                        }
                                    }
                                },
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);


                    }

                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.show("设置失败");
                    }
                });
                break;
            case R.id.iv_share:
                WallpaperUtils2.prepareImage(this, imageUrl, new WallpaperUtils2.OnImageReadyCallback() {
                    @Override
                    public void onImageReady(File imageFile) {
                        // Shares the prepared file by its absolute path, passing the provider
                        // authority string that FileShareUtils uses.
                        FileShareUtils.shareFile(mContext, "com.gyjc.funwidgets.fileProvider", imageFile.getAbsolutePath());

                    }

                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils2.show("分享失败");
                    }
                });
                break;
            case R.id.iv_collect:
                // Flips the flag and the icon only; the database sees the change in onBackPressed.
                isCollect = !isCollect;
                binding.ivCollect.setSelected(isCollect);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Every exit through the back path marks the item as browsed and stores the current
        // collect flag, together with any download flag set earlier.
        entity.setBrowseRecords(true);
        entity.setCollect(isCollect);
        wallpaperDao.update(entity);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_image_show);
    }

    @Override
    public void hideLoading() {
        // BaseView callback that dismisses the loading dialog.
        hideLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Edits a photo's brightness, contrast and saturation with three seekbars, using one PhotoEnhance
 * that remembers all three settings. Each progress event sets one setting and re-renders the image
 * on the Rx single scheduler. The result is stored in the bitmap field and shown on the main
 * thread. Saving asks for storage permissions and a confirmation, then writes the current bitmap
 * as a jpg and returns its path in the "image" extra.
 */
package com.selmenix.edit.ui.mime.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.dialog.ObjectRegistry;
import com.viterbi.common.widget.dialog.ObjectTable;
import com.selmenix.edit.R;
import com.selmenix.edit.utils.ImageFileNamer;
import com.selmenix.edit.utils.PermissionConfig;
import com.selmenix.edit.utils.PhotoEnhance;
import com.selmenix.edit.databinding.VbpActivityImageBeautyBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * <p>图片滤镜美颜<p>
 */

public class ImageBeautyActivity extends BaseActivity<VbpActivityImageBeautyBinding,PdfReaderContext> {

    /**
     * Start value for all three settings and seekbars; initView sets it in both places so the bars
     * match the settings.
     */
    public final int DEFAULT_PROGRESS = 127;

    public static final String INTENT_KEY_IMG_PATH="INTENT_KEY_IMG_PATH";

    /**
     * Starts the editor with the path put under INTENT_KEY_IMG_PATH.
     */
    public static void goImageBeautyActivity(Context context,String path) {
        Intent intent = new Intent(context, ImageBeautyActivity.class);
        intent.putExtra(INTENT_KEY_IMG_PATH, path);
        context.startActivity(intent);
    }

    private String mImgPath;

    /**
     * Starts as the decoded file; each progress event replaces it with the latest handleImage
     * result, and saving writes whatever it holds then.
     */
    private Bitmap bitmap;

    /**
     * Keeps the three settings between events, so each render uses the newest value of all three.
     */
    private PhotoEnhance mPhotoEnhance;

    @Override
    public void initView() {
        mImgPath=getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        bitmap= ImageUtils.getBitmap(mImgPath);
        mPhotoEnhance = new PhotoEnhance(bitmap);
        mPhotoEnhance.setBrightness(DEFAULT_PROGRESS);
        mPhotoEnhance.setContrast(DEFAULT_PROGRESS);
        mPhotoEnhance.setSaturation(DEFAULT_PROGRESS);

        binding.seekbar.setProgress(DEFAULT_PROGRESS);
        binding.seekBar02.setProgress(DEFAULT_PROGRESS);
        binding.seekBar03.setProgress(DEFAULT_PROGRESS);
        binding.ivImgEdit.setImageBitmap(bitmap);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The first bar drives brightness.
                progressChanged(progress,1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.seekBar02.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The second bar sends mode 3, so it drives saturation. Example: moving it to 200
                // sets saturation to 200 and renders with handleImage(2).
                progressChanged(progress,3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.seekBar03.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The third bar sends mode 2, so it drives contrast.
                progressChanged(progress,2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs for every progress event, including each step of a drag. Steps run in order on the
     * single scheduler and are shown in that order on the main thread, so the last step's picture
     * stays. Mode 1 sets brightness and calls handleImage(1), mode 2 sets contrast and calls
     * handleImage(0), and mode 3 sets saturation and calls handleImage(2). Any other mode changes
     * no setting and calls handleImage(0).
     */
    public void progressChanged(int progress,int mode) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // 传给 handleImage 的处理类型
            int mSource=0;
            if (mode==1){
                mPhotoEnhance.setBrightness(progress);
                mSource=1;
            }else if (mode==2){
                mPhotoEnhance.setContrast(progress);
                mSource=0;
            }else if (mode==3){
                mPhotoEnhance.setSaturation(progress);
                mSource=2;
            }

            // The field is written on the scheduler's thread, so a later save picks up the newest
            // render.
            bitmap=mPhotoEnhance.handleImage(mSource);
            emitter.onNext(bitmap);
            emitter.onComplete();
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Bitmap bitmap) {
                binding.ivImgEdit.setImageBitmap(bitmap);
            }

            // An error from rendering is dropped, and the image shown before stays in place.
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_beauty);
    }


    @Override
    public void onClickCallback(View v) {
        // The back arrow closes without setting a result; the right-hand title text saves.
        if (v.getId()==R.id.iv_title_back) {
            finish();

        }else if (v.getId()==R.id.tv_title_right) {

            saveBitmap();

        }
    }


    /**
     * If permission is denied or the confirmation is cancelled, nothing is saved and the activity
     * stays open.
     */
    private void saveBitmap() {
        //权限申请
        PermissionUtils.requestPermissions(this, true, true,
                "", String.format(
                        getString(R.string.vbp_hint_14)
                        , getString(R.string.vbp_hint_15)), true, PermissionConfig.get(mContext),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {//申请权限通过之后
                            ObjectRegistry.showConfirmDialog(mContext,"",getString(R.string.vbp_hint_01), new ObjectTable.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Saves the latest rendered bitmap, which is the original if
                                    // no seekbar has moved, and returns the path string to the
                                    // caller.
                                    String pathUri = BitmapSaver.ILil(mContext, bitmap, "dearxy", ImageFileNamer.createName() + ".jpg",true);
                                    ToastUtils.showShort(getString(R.string.vbp_toast_03));
                                    Intent intent = new Intent();
                                    intent.putExtra("image", pathUri);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                }
                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

}

/*
 * Shows a photo read from a path passed in the intent and applies skin smoothing and whitening to
 * it. Two radio buttons choose which level the single seekbar edits, and each level is kept in its
 * own field. Letting go of the seekbar starts a BeautyTask. The task copies the untouched
 * original, applies both levels at once, and shows the result. Saving asks for storage permissions
 * and a confirmation, then writes srcBitmap as a jpg and returns its path to the caller in the
 * "image" extra.
 */
package com.selmenix.edit.ui.mime.filter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.base.PdfReaderContext;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.widget.dialog.ObjectRegistry;
import com.viterbi.common.widget.dialog.ObjectTable;
import com.selmenix.edit.R;
import com.selmenix.edit.utils.ImageFileNamer;
import com.selmenix.edit.utils.PermissionConfig;
import com.selmenix.edit.databinding.VbpActivityImageBeauty02Binding;
import com.xinlan.imageeditlibrary.BaseActivity;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.lang.ref.WeakReference;

/**
 * <p>图片滤镜美颜<p>
 */

public class ImageBeauty02Activity extends WrapperBaseActivity<VbpActivityImageBeauty02Binding, PdfReaderContext> implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Extra key for the image file path that initView decodes.
     */
    public static final String INTENT_KEY_IMG_PATH="INTENT_KEY_IMG_PATH";

    private String mImgPath;
    /**
     * Original decoded image; every run copies it, so levels are applied to the original and never
     * stack on earlier results.
     */
    private Bitmap bitmap;
    /**
     * Image that saving writes: the processed copy from the last run, or the original when both
     * levels are back to zero or no run has happened.
     */
    private Bitmap srcBitmap;
    /**
     * Set in onPostExecute and read right away to show the result.
     */
    private WeakReference<Bitmap> mResultBitmapRef;

    @Override
    public void initView() {
        initToolBar("美颜");
        //设置标题栏的背景色
        getToolBar().setBackgroundColor(Color.parseColor("#00FFFFFF"));
        //标题栏的左边的按钮
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        //标题栏右边的按钮
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.aa_ic28);

        mImgPath=getIntent().getStringExtra(INTENT_KEY_IMG_PATH);
        // Decodes the file at the path into the original bitmap that every later run starts from.
        bitmap=ImageUtils.getBitmap(mImgPath);
        binding.ivImgEdit.setImageBitmap(bitmap);

        // Index 1 means smoothing; onProgressChanged uses the index to decide which level the
        // seekbar writes.
        binding.setCheckedIndex(1);
        //默认选中磨皮
        binding.radiobuttonTwo.setChecked(true);

        binding.ivImgEdit.setImageBitmap(bitmap);
    }

    @Override
    public void bindEvent() {
        // Clicks go to onClickCallback, where only the title's right button does anything.
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();

        binding.setOnCheckedChangeListener(this::onCheckedChanged);

        // Progress changes only store a level; processing waits until the touch ends.
        binding.seekbar.setOnSeekBarChangeListener(this);
    }

    /**
     *  磨皮默认值
     */
    private int mSmooth = 0;
    /**
     *  美白默认值
     */
    private int mWhiteSkin = 0;
    /**
     * Kept so that starting a new run can cancel a run that has not finished.
     */
    private BeautyTask mHandleTask;


    /**
     * Example: smoothing 30 with whitening 0 starts a task with (30, 0); dragging both back to 0
     * starts no task and shows the original instead.
     */
    protected void doBeautyTask() {
        if (mHandleTask != null && !mHandleTask.isCancelled()) {
            mHandleTask.cancel(true);
        }

        if (mSmooth != 0 || mWhiteSkin != 0) {
            mHandleTask = new BeautyTask(mSmooth, mWhiteSkin);
            // doInBackground ignores the 0 argument.
            mHandleTask.execute(0);
        } else { //恢复原图
            srcBitmap = bitmap;
            binding.ivImgEdit.setImageBitmap(bitmap);
        }
    }

    /**
     * Works off the UI thread between a loading dialog shown in onPreExecute and dismissed in
     * onPostExecute or in either onCancelled.
     */
    private final class BeautyTask extends AsyncTask<Integer, Void, Bitmap> {
        private Dialog progressDialog;
        private float smoothLevel;
        private float whiteSkinLevel;

        public BeautyTask(float smoothLevel, float whiteSkinLevel) {
            this.smoothLevel = smoothLevel;
            this.whiteSkinLevel = whiteSkinLevel;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progressDialog.dismiss();
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            progressDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            // A null result leaves the image shown before unchanged.
            if (bitmap==null){
                return;
            }
            mResultBitmapRef=new WeakReference<>(bitmap);
            binding.ivImgEdit.setImageBitmap(mResultBitmapRef.get());

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = BaseActivity.getLoadingDialog(mContext, com.xinlan.imageeditlibrary.R.string.iel_handing, false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A mutable ARGB_8888 copy lets processing alter pixels without touching the original
            // bitmap.
            srcBitmap=bitmap.copy(Bitmap.Config.ARGB_8888,true);
            srcBitmap = Bitmap.createBitmap(srcBitmap);
            //实现美颜处理
            PhotoProcessing.handleSmoothAndWhiteSkin(srcBitmap, smoothLevel, whiteSkinLevel);
            // srcBitmap is already assigned here on the worker thread, before onPostExecute runs.
            return srcBitmap;
        }
    }

    /**
     * Unchecked events are ignored. The index is set before setProgress because setProgress calls
     * onProgressChanged, which writes the value back into the level chosen by the index. In the
     * other order, switching modes would copy one level into the other.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.radiobutton_two) {//磨皮
                binding.setCheckedIndex(1);
                binding.seekbar.setProgress(mSmooth);

            } else if (buttonView.getId() == R.id.radiobutton_three) {//美白
                binding.setCheckedIndex(2);
                binding.seekbar.setProgress(mWhiteSkin);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_image_beauty_02);
    }


    @Override
    public void onClickCallback(View v) {
        // If no run has set srcBitmap, the original image is saved.
        if (v.getId()==R.id.iv_title_right) {
            //保存图片
            if (srcBitmap==null){
                srcBitmap=bitmap;
            }
            saveBitmap();
        }
    }


    /**
     * Stores progress in the level chosen by the checked index. Index 1 writes mSmooth and index 2
     * writes mWhiteSkin.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (binding.getCheckedIndex()==1) {//磨皮
            mSmooth = progress;

        } else if (binding.getCheckedIndex()==2) {//美白
            mWhiteSkin = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * One processing run per drag, started when the finger lifts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        doBeautyTask();
    }


    /**
     * If permission is denied, or the dialog is dismissed with cancel, nothing is saved and the
     * activity stays open.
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
                                    // The path string returned by the saver goes back to the
                                    // caller in the result intent.
                                    String pathUri = BitmapSaver.ILil(mContext, srcBitmap, "dearxy", ImageFileNamer.createName() + ".jpg",true);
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

/*
 * Base for the single-picture editors: initView loads the picture from the intent's path into
 * bitmap and passes it to showImage, every tap other than back or save goes to onTool, and save
 * asks for storage permission, then confirmation, then writes getResult() as a JPEG and returns
 * its path. Subclasses supply the layout, the display, the tools and the result, and may replace
 * bitmap, as RevolveActivity does after each turn.
 */
package com.selmenix.edit.ui.mime.edit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.selmenix.edit.R;
import com.selmenix.edit.utils.ImageFileNamer;
import com.selmenix.edit.utils.PermissionConfig;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.BitmapSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

/**
 * A one-picture editor: it shows the picture named by INTENT_KEY_IMG_PATH and edits it with its
 * tools; back (iv_title_back) closes it, and save (tv_title_right) writes the edited picture and
 * returns the file's path as "image". A picture that cannot be read closes it with a message.
 */
public abstract class EditBaseActivity<VB extends ViewDataBinding> extends BaseActivity<VB, BasePresenter> {
    /**
     * The picture as loaded from the intent; null until initView runs, and editors that transform
     * the whole picture store their new result here.
     */
    protected Bitmap bitmap;

    protected abstract int getLayoutId();

    protected abstract void showImage(Bitmap bitmap);

    /**
     * A tap on one of the editor's own tools.
     */
    protected abstract void onTool(View view);

    /**
     * Called only after the user confirms saving; what it returns is the picture written to the
     * file.
     */
    protected abstract Bitmap getResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(getLayoutId());
    }

    @Override
    public void initView() {
        // A null bitmap here, meaning nothing readable at the path, is turned by the next branch
        // into a toast and finish.
        bitmap = ImageUtils.getBitmap(getIntent().getStringExtra(ImageAddTextActivity.INTENT_KEY_IMG_PATH));
        if (bitmap == null) {
            ToastUtils2.showShort(getString(R.string.vbp_toast_no_image));
            finish();
        } else {
            showImage(bitmap);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Back and save are handled here for every editor, so any other clicked view, including an
        // editor's tool, reaches onTool.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else if (view.getId() == R.id.tv_title_right) {
            save();
        } else {
            onTool(view);
        }
    }

    private void save() {
        // Storage read and write permissions come first; if they are refused the callback does
        // nothing and the editor stays open.
        PermissionUtils.requestPermissions(this, true, true, "",
                getString(R.string.vbp_hint_14, getString(R.string.vbp_hint_15)), true, PermissionConfig.get(mContext),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbp_hint_01), new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    // getResult() runs only now, after permission and
                                    // confirmation, and the file gets a timestamped .jpg name
                                    // under photoedit.
                                    String path = BitmapSaver.saveBitmap(mContext, getResult(), "photoedit", ImageFileNamer.createName() + ".jpg", true);
                                    ToastUtils2.showShort(getString(R.string.vbp_toast_03));
                                    setResult(RESULT_OK, new Intent().putExtra("image", path));
                                    finish();
                                }

                                // Cancelling keeps the editor open with its edits.
                                @Override
                                public void cancel() {
                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

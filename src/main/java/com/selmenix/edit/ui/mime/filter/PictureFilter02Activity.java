/*
 * Applies one colour matrix at a time to the loaded picture and keeps the filtered copy as the
 * picture to save.
 */
package com.selmenix.edit.ui.mime.filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.View;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityPictureFilter02Binding;
import com.selmenix.edit.ui.mime.edit.EditBaseActivity;
import com.selmenix.edit.utils.PhotoEnhance;

/**
 * <p>图片滤镜</p> Shows the picture through the tapped colour filter: original, grey, sepia or
 * inverted.
 */
public class PictureFilter02Activity extends EditBaseActivity<VbpActivityPictureFilter02Binding> {
    /**
     * What is shown and saved; showImage sets it to the unfiltered picture, so saving before any
     * filter tap saves the original.
     */
    private Bitmap filtered;

    @Override
    protected int getLayoutId() {
        return R.layout.vbp_activity_picture_filter_02;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    protected void showImage(Bitmap bitmap) {
        filtered = bitmap;
        binding.vbpIvImg.setImageBitmap(bitmap);
    }

    @Override
    protected void onTool(View view) {
        // A new ColorMatrix is the identity, so the original button, or any unmatched tool, yields
        // a plain copy.
        ColorMatrix matrix = new ColorMatrix();
        if (view.getId() == R.id.vbp_filter_grey) {
            matrix.setSaturation(0);
        } else if (view.getId() == R.id.vbp_filter_sepia) {
            matrix.setSaturation(0);
            ColorMatrix tint = new ColorMatrix();
            // After greying, the channels are scaled: a grey of 200 becomes red 200, green 174,
            // blue 136, with alpha kept.
            tint.setScale(1f, 0.87f, 0.68f, 1f);
            matrix.postConcat(tint);
        } else if (view.getId() == R.id.vbp_filter_invert) {
            // Each colour channel becomes 255 minus itself, e.g. 200 becomes 55; alpha is left as
            // it is.
            matrix.set(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0});
        }
        // Each filter starts from the original picture.
        filtered = PhotoEnhance.filter(bitmap, matrix);
        binding.vbpIvImg.setImageBitmap(filtered);
    }

    @Override
    protected Bitmap getResult() {
        return filtered;
    }
}

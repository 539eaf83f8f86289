/*
 * Binds CropView to the base editor: the loaded picture goes into the crop view, the ratio buttons
 * set its frame, and saving returns the framed part.
 */
package com.selmenix.edit.ui.mime.edit;

import android.graphics.Bitmap;
import android.view.View;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageCroppingBinding;

/**
 * <p>图片裁剪</p> Crops the picture to the frame drawn on it, free or of a chosen ratio.
 */
public class ImageCroppingActivity extends EditBaseActivity<VbpActivityImageCroppingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.vbp_activity_image_cropping;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    protected void showImage(Bitmap bitmap) {
        binding.vbpCrop.setImageBitmap(bitmap);
    }

    @Override
    protected void onTool(View view) {
        // Any tool other than the three ratio buttons sets 0:0, which CropView takes as no ratio
        // and frames the whole picture again.
        if (view.getId() == R.id.vbp_ratio_1_1) {
            binding.vbpCrop.setRatio(1, 1);
        } else if (view.getId() == R.id.vbp_ratio_3_4) {
            binding.vbpCrop.setRatio(3, 4);
        } else if (view.getId() == R.id.vbp_ratio_16_9) {
            binding.vbpCrop.setRatio(16, 9);
        } else {
            binding.vbpCrop.setRatio(0, 0);
        }
    }

    @Override
    protected Bitmap getResult() {
        return binding.vbpCrop.getCroppedBitmap();
    }
}

/*
 * Turns or mirrors the whole picture on each tap, building on the previous result, and saves the
 * picture as it stands.
 */
package com.selmenix.edit.ui.mime.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityRevolveBinding;

/**
 * <p>图片旋转</p> Turns the picture a quarter left or right, or mirrors it.
 */
public class RevolveActivity extends EditBaseActivity<VbpActivityRevolveBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.vbp_activity_revolve;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    protected void showImage(Bitmap bitmap) {
        binding.vbpIvImg.setImageBitmap(bitmap);
    }

    @Override
    protected void onTool(View view) {
        Matrix matrix = new Matrix();
        if (view.getId() == R.id.vbp_rotate_left) {
            matrix.setRotate(-90);
        } else if (view.getId() == R.id.vbp_rotate_right) {
            matrix.setRotate(90);
        } else if (view.getId() == R.id.vbp_flip_h) {
            matrix.setScale(-1, 1);
        } else {
            // Any tool other than the two turns and the horizontal mirror flips top to bottom.
            matrix.setScale(1, -1);
        }
        // A new bitmap replaces the shared field, so turns add up; a quarter turn swaps the sides,
        // e.g. 400x300 becomes 300x400, and the last argument smooths the result.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        showImage(bitmap);
    }

    @Override
    protected Bitmap getResult() {
        return bitmap;
    }
}

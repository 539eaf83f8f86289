package com.selmenix.edit.ui.mime.edit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageStickerBinding;
import com.selmenix.edit.utils.ViewBitmapUtils;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * <p>贴纸</p> Puts the tapped sticker on the picture, to be moved, turned, sized or deleted there.
 */
public class ImageStickerActivity extends EditBaseActivity<VbpActivityImageStickerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.vbp_activity_image_sticker;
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
        // The sticker is the tapped icon's own drawable.
        binding.vbpStickerView.addSticker(new DrawableSticker(((ImageView) view).getDrawable().getConstantState().newDrawable()));
    }

    @Override
    protected Bitmap getResult() {
        // The sticker handles are hidden so they are not saved.
        binding.vbpStickerView.setShowIcons(false);
        return ViewBitmapUtils.getBitmapFromView(binding.vbpStickerView);
    }
}

/*
 * Connects GraffitiView to the base editor with a one-row palette of six colours: tapping a colour
 * changes the pen, any other tool undoes the last stroke, and saving returns the picture with the
 * strokes drawn in.
 */
package com.selmenix.edit.ui.mime.edit;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selmenix.edit.R;
import com.selmenix.edit.databinding.VbpActivityImageGraffitiBinding;
import com.selmenix.edit.ui.adapter.ColorAdapter;

import java.util.Arrays;

/**
 * <p>涂鸦</p> Draws on the picture with the finger in a chosen colour; undo takes back the last
 * stroke.
 */
public class ImageGraffitiActivity extends EditBaseActivity<VbpActivityImageGraffitiBinding> {
    private ColorAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.vbp_activity_image_graffiti;
    }

    @Override
    public void initView() {
        // super.initView loads and shows the picture before the palette is built.
        super.initView();
        adapter = new ColorAdapter(mContext, Arrays.asList(0xffe53935, 0xfff8bd05, 0xff30c264, 0xff1e88e5, 0xff000000, 0xffffffff),
                R.layout.vbp_layout_color_item_imgh);
        binding.vbpRvColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        binding.vbpRvColor.setAdapter(adapter);
        // The pen starts with the palette's first colour.
        binding.vbpGraffiti.setColor(adapter.getItem(0));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // The adapter is created in initView, so this relies on initView having run before
        // bindEvent.
        adapter.setOnItemClickLitener((view, position, color) -> {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            binding.vbpGraffiti.setColor(color);
        });
    }

    @Override
    protected void showImage(Bitmap bitmap) {
        binding.vbpGraffiti.setImageBitmap(bitmap);
    }

    @Override
    protected void onTool(View view) {
        // Every tool tap reaches here as undo, whatever view it came from.
        binding.vbpGraffiti.undo();
    }

    @Override
    protected Bitmap getResult() {
        return binding.vbpGraffiti.getResultBitmap();
    }
}

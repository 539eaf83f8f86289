/*
 * Queries MediaStore for each image's DATA path, builds the list and shows it in a three-column
 * grid. images holds one ImageFileEntity per row, and picked holds the marked paths; onPick
 * changes both together. showCount writes picked.size() and max into tv_count. finishWithPicked
 * returns picked as the result, whether from the single-pick tap or from tv_sure.
 */
package com.solrodex.sticker.mime.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrodex.sticker.R;
import com.solrodex.sticker.adapter.SImageFileAdapter;
import com.solrodex.sticker.entitys.ImageFileEntity;
import com.viterbi.common.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: lists the device's pictures, newest first. The extra "max" (default 1) says how many
 * may be picked: with 1 a tap returns the picture, else taps mark and unmark up to max pictures
 * and tv_sure returns them. The result "image" is an ArrayList of their paths, in the order
 * picked.
 */
public class SImageListActivity extends AppCompatActivity {
    private final List<ImageFileEntity> images = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int max;
    private SImageFileAdapter adapter;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_image_list);
        // A missing extra gives 1, and tv_sure is shown only when max is above 1.
        max = getIntent().getIntExtra("max", 1);
        tvCount = findViewById(R.id.tv_count);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        View sure = findViewById(R.id.tv_sure);
        sure.setVisibility(max > 1 ? View.VISIBLE : View.GONE);
        sure.setOnClickListener(v -> {
            // An empty pick shows a toast and keeps the screen open.
            if (picked.isEmpty()) {
                ToastUtils2.showShort(getString(R.string.s_pick_none));
            } else {
                finishWithPicked();
            }
        });

        // Rows are sorted by DATE_ADDED descending. The try-with-resources closes the cursor, and
        // a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new ImageFileEntity(cursor.getString(0)));
            }
        }
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SImageFileAdapter(this, images, R.layout.s_item_image_file);
        adapter.setOnItemClickLitener((view, position, item) -> onPick(item, position));
        recycler.setAdapter(adapter);
        showCount();
    }

    private void onPick(ImageFileEntity item, int position) {
        if (item.isSelected()) {
            // Removal is by path, so unmarking keeps the order of the rest: picking A, B and C
            // then unmarking B leaves A, C.
            picked.remove(item.getPath());
        } else if (picked.size() >= max) {
            ToastUtils2.showShort(getString(R.string.s_pick_max, max));
            return;
        } else {
            picked.add(item.getPath());
        }
        // The flag flips only after picked is updated, so the check mark and the list stay in
        // step.
        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(position);
        showCount();
        // With max 1, the first tap marks the picture and returns it at once.
        if (max == 1) {
            finishWithPicked();
        }
    }

    private void showCount() {
        // For example, two picked out of 9 passes 2 and 9 to s_pick_count.
        tvCount.setText(getString(R.string.s_pick_count, picked.size(), max));
    }

    private void finishWithPicked() {
        // The picked list goes into the Intent in the order the pictures were picked.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("image", picked));
        finish();
    }
}

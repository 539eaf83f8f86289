/*
 * Turns a list of puzzle layouts into square thumbnails, each drawn by a LayoutView from the
 * layout's area rectangles. refreshData replaces the list and redraws; binding hands a row its
 * layout and a click handler that reports the layout's type and theme to the current listener, if
 * any.
 */
package com.selmenix.edit.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The puzzle layouts offered for the pictures, each drawn as a thumbnail of its areas. A tap
 * reports the layout's type and theme.
 */
public class PuzzleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int type, int theme);
    }

    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshData(List<PuzzleLayout> data) {
        layouts.clear();
        // The caller's elements are copied in, so later changes to that list show only after
        // another refreshData.
        layouts.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 56 dp converted to pixels; at density 3.0 that is 168 px per side.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        View view = new LayoutView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        ((LayoutView) holder.itemView).layout = layout;
        // A recycled view keeps its old picture until onDraw runs again with the new layout.
        holder.itemView.invalidate();
        holder.itemView.setOnClickListener(v -> {
            // The field is read at click time, so a listener set after binding still receives
            // taps.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(layout.getType(), layout.getTheme());
            }
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    private static class LayoutView extends View {
        private final Paint paint = new Paint();
        private final float gap;
        private PuzzleLayout layout;

        LayoutView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            // Inset of 2 dp on every side of each area; at density 3.0 it is 6 px.
            gap = 2 * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < layout.getAreaCount(); i++) {
                RectF area = layout.getArea(i);
                // Area edges are fractions of the view; left 0.5 on a 168 px view with a 6 px gap
                // starts at x 90.
                canvas.drawRect(area.left * getWidth() + gap, area.top * getHeight() + gap,
                        area.right * getWidth() - gap, area.bottom * getHeight() - gap, paint);
            }
        }
    }
}

/*
 * Shows colours as swatches and frames the row at selectedIndex in black; the index starts at 0.
 */
package com.selmenix.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.selmenix.edit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Colour swatches; the selected one is framed in black. The first colour starts selected.
 */
public class ColorAdapter extends BaseRecylerAdapter<Integer> {
    private int selectedIndex;

    public ColorAdapter(Context context, List<Integer> colors, int layoutId) {
        super(context, colors, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getView(R.id.vbp_v_color).setBackgroundColor(getItem(position));
        // Each bind repaints the row's frame, so a row that no longer matches selectedIndex loses
        // it.
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.BLACK : Color.TRANSPARENT);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index, unlike LayoutOneAdapter.setSe; the frame moves only after the
        // caller has rows rebound.
        this.selectedIndex = selectedIndex;
    }
}

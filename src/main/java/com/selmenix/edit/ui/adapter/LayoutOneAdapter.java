package com.selmenix.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.selmenix.edit.R;
import com.selmenix.edit.entity.WaterfallItem;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * The frame shapes offered for a single picture, each shown by its icon; the selected one is
 * framed in black. The first starts selected.
 */
public class LayoutOneAdapter extends BaseRecylerAdapter<WaterfallItem> {
    private int se;

    public LayoutOneAdapter(Context context, List<WaterfallItem> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getImageView(R.id.vbp_iv_layout).setImageResource(getItem(position).getIconRes());
        holder.itemView.setBackgroundColor(position == se ? Color.BLACK : Color.TRANSPARENT);
    }

    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
        notifyDataSetChanged();
    }
}

/*
 * Each row shows a TypefaceEntity's name set in its own typeface. convert colours the row at index
 * se yellow and the rest grey, and setSe redraws every row.
 */
package com.solrodex.sticker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solrodex.sticker.R;
import com.solrodex.sticker.entitys.TypefaceEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Each font's name written in that font; the chosen one is highlighted (none at start).
 */
public class STypefaceAdapter extends BaseRecylerAdapter<TypefaceEntity> {
    /**
     * -1 matches no position, so every row stays grey until setSe is called.
     */
    private int se = -1;

    public STypefaceAdapter(Context context, List<TypefaceEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSe(int se) {
        this.se = se;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TypefaceEntity item = getItem(position);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        name.setText(item.getName());
        name.setTypeface(item.getType());
        // The background is set on each bind in both cases, so a recycled row loses the yellow of
        // the row it showed before.
        name.setBackgroundResource(position == se ? R.drawable.s_shape_radius_yellow : R.drawable.s_shape_radius_grey);
    }
}

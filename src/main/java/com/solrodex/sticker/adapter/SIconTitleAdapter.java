/*
 * Each row shows an IconTitleEntity name. convert compares each position with se to pick the
 * yellow or grey background, and setSe moves the highlight by redrawing the whole list.
 */
package com.solrodex.sticker.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solrodex.sticker.R;
import com.solrodex.sticker.entitys.IconTitleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * The icon category tabs; the chosen one (the first at start) is highlighted.
 */
public class SIconTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {
    /**
     * A value that matches no position, such as -1 or the list size, leaves every tab grey.
     */
    private int se;

    public SIconTitleAdapter(Context context, List<IconTitleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSe(int se) {
        this.se = se;
        // The whole list is redrawn because both the old and the new highlighted rows must change
        // background.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(getItem(position).getName());
        title.setBackgroundResource(position == se ? R.drawable.s_shape_radius_yellow : R.drawable.s_shape_radius_grey);
    }
}

package com.solrodex.sticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrodex.sticker.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Shows each item in the item's iv_icon: an icon path relative to assets, or a colour ("#RRGGBB")
 * as a swatch.
 */
public class SIconSeAdapter extends BaseRecylerAdapter<String> {

    public SIconSeAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String item = getItem(position);
        ImageView icon = holder.getImageView(R.id.iv_icon);
        if (item.startsWith("#")) {
            icon.setImageDrawable(new ColorDrawable(Color.parseColor(item)));
        } else {
            Glide.with(mContext).load("file:///android_asset/" + item).into(icon);
        }
    }
}

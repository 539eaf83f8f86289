/*
 * Binds each ImageFileEntity: Glide loads its path into iv_image with a centre crop, and
 * isSelected decides whether iv_check shows.
 */
package com.solrodex.sticker.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solrodex.sticker.R;
import com.solrodex.sticker.entitys.ImageFileEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Picture files as thumbnails, with a check mark on the marked ones.
 */
public class SImageFileAdapter extends BaseRecylerAdapter<ImageFileEntity> {

    public SImageFileAdapter(Context context, List<ImageFileEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageFileEntity item = getItem(position);
        // The path string goes to Glide unchanged, so it must be a path or URI that Glide can
        // load.
        Glide.with(mContext).load(item.getPath()).centerCrop().into(holder.getImageView(R.id.iv_image));
        // The view is set to GONE rather than INVISIBLE, and is set on every bind both ways, so a
        // recycled row never keeps a check mark from an earlier item.
        holder.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}

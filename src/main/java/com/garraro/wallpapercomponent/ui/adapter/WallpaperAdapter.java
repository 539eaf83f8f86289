/*
 * Binds wallpaper items to rows by loading each item's image into the row's image view with Glide,
 * leaving the view's size to the layout.
 */
package com.garraro.wallpapercomponent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    public WallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WallpaperEntity imageModel=mDatas.get(position);
        // Source is url unless it is null or empty, then picture; both original and resized data
        // are kept in the disk cache, memory caching stays on, and the error drawable also serves
        // as placeholder while loading.
        Glide.with(context)
                .load(TextUtils.isEmpty(imageModel.getUrl())?imageModel.getPicture():imageModel.getUrl())
                .error(com.gyjc.funwidgets.R.drawable.ic_base_error)
                .placeholder(com.gyjc.funwidgets.R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .skipMemoryCache(false)
                .into(holder.getImageView(R.id.image));
    }
}

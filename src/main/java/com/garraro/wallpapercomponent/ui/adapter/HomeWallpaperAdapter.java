/*
 * Binds wallpapers into rows of varied height: each position gets a random image height, chosen
 * once and cached, then the image is loaded with Glide. Caching by position keeps a row's height
 * stable when it is rebound after scrolling back.
 */
package com.garraro.wallpapercomponent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.wallpapercomponent.entitys.WallpaperEntity;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import java.util.List;
import java.util.Random;

public class HomeWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    /**
     * Maps list position to image height in pixels; entries are never removed, so a position keeps
     * its first height even if the data list changes.
     */
    private SparseIntArray heightMap = new SparseIntArray();
    public HomeWallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        WallpaperEntity imageModel=mDatas.get(position);
        ViewGroup.LayoutParams layoutParams=holder.getImageView(R.id.image).getLayoutParams();
        // 检查 map 里有没有高度数据
        int index = heightMap.indexOfKey(position);
        // indexOfKey returns a negative value when this position has no stored height yet.
        if (index < 0) {
            //  在规定的高度范围内任取一个数字
            int h = new Random().nextInt(2);
            int[] arrays = new int[]{188,250};

            int heightDp = arrays[h];
            int heightPx = DimenUtil.dp2px(context, heightDp);
            heightMap.put(position, heightPx);
        }
        // 根据 map 里的高度数据来设置 ImageView 高度
        layoutParams.height=heightMap.get(position);
        // Width always fills the cell so only the height varies between rows.
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        holder.getImageView(R.id.image).setLayoutParams(layoutParams);

        // Loads url when present, falling back to picture when url is null or empty; the error
        // drawable doubles as placeholder and a thumbnail at one tenth size shows first.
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

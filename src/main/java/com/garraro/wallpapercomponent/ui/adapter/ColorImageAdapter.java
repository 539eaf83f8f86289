/*
 * Binds ImageAndColorBean items to list rows, showing either a rounded solid-colour swatch or an
 * image with a caption below it. The choice is made per item in convert, by whether the item's
 * image resource is zero.
 */
package com.garraro.wallpapercomponent.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyjc.funwidgets.R;
import com.hjq.shape.view.ShapeView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.wallpapercomponent.entitys.ImageAndColorBean;
import com.garraro.wallpapercomponent.utils.DimenUtil;

import java.util.List;

public class ColorImageAdapter extends BaseRecylerAdapter<ImageAndColorBean> {
   /**
    * Kept for Glide loading and for the dp-to-pixel radius conversion in convert.
    */
   Context context;
    public ColorImageAdapter(Context context, List<ImageAndColorBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageAndColorBean imageAndColorBean=mDatas.get(position);
        // An image of 0 marks a colour-only item: the swatch background gets the item's colour
        // with an 11dp corner radius and the caption area is hidden.
        if (imageAndColorBean.getImage()==0){
            ((ShapeView) holder.getView(R.id.view)).getShapeDrawableBuilder().setSolidColor(imageAndColorBean.getColor()).setRadius(DimenUtil.dp2px(context,11)).intoBackground();
            holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches because a recycled row may have been hidden by an
            // earlier colour-only item.
            holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imageAndColorBean.getImage())
                    .into(holder.getImageView(R.id.image));
            holder.setText(R.id.tv_text,imageAndColorBean.getText());
        }
    }
}

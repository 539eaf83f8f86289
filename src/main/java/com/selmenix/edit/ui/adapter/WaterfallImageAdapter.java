/*
 * Binds a list of WaterfallItem objects to image cards laid out as two columns. Each image is half
 * the screen width minus 8 dp wide, and its height comes from the item's ratio. setData swaps in a
 * new list and rebinds every row. Each view holder records the height the layout gives the image
 * when it is created, so a recycled row can be reset to that height. A tap on a card passes the
 * bound position to the listener, if one is set.
 */
package com.selmenix.edit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.selmenix.edit.R;
import com.selmenix.edit.bean.WaterfallItem;

import java.util.ArrayList;

public class WaterfallImageAdapter extends RecyclerView.Adapter<WaterfallImageAdapter.WaterfallViewHolder>{
    /**
     * Stays null until setData is called, and getItemCount reports 0 while it is null.
     */
    private ArrayList<WaterfallItem> mDatas;
    private LayoutInflater inflater;
    private final RequestOptions mRequestOptions;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public WaterfallImageAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        mRequestOptions= new RequestOptions().placeholder(R.color.colorBlack333);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(ArrayList<WaterfallItem> datas) {
        // The list is kept by reference, not copied. A caller that changes it afterwards must call
        // setData again for the grid to show the change.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull WaterfallViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        WaterfallItem item = mDatas.get(position);
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // Hard-coded to 2, so each width assumes two equal columns, whatever layout manager hosts
        // the adapter.
        int spanCount = 2;
        // For example, a 1080 px screen at density 3 gives 1080 / 2 - 24 = 516 px.
        int width = ScreenUtils.getScreenWidth() / spanCount - SizeUtils.dp2px(8f);
        lp.width = width;
        // A ratio of 0 skips the division and restores the height given by the layout.
        // Otherwise, a 516 px width with a ratio of 0.75 gives a height of 688 px.
        if (item.getRatio() != 0) {
            lp.height = (int) (width / item.getRatio());
        } else {
            lp.height = holder.defaultHeight;
        }

        holder.imageView.setImageResource(item.getImageRes());
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WaterfallImageAdapter.this.onItemClickListener != null){
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    WaterfallImageAdapter.this.onItemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @NonNull
    @Override
    public WaterfallViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.vbp_item_water_fall, viewGroup,false);
        WaterfallViewHolder holder = new WaterfallViewHolder(view);
        return holder;
    }

    class WaterfallViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView card_view;
        int defaultHeight;
        WaterfallViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.water_fall_img);
            // Read before any bind changes the layout params, so it keeps the layout's own height.
            // Recycled holders still carry the previous item's height, so the zero-ratio case
            // restores this saved value instead.
            this.defaultHeight = this.imageView.getLayoutParams().height;
            this.card_view = itemView.findViewById(R.id.card_view);
        }
    }

    public interface  OnItemClickListener{
        void onItemClick(View view,int position);
    }
}

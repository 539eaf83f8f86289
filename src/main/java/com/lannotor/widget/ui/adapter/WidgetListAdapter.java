/*
 * Binds a list of widgets to cards, with one view type for all. Each bind sizes the card by its
 * proportion, fills in the name, loads the background with Glide and wires up the tap. setData
 * replaces the whole list and redraws every row.
 */
package com.lannotor.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyjc.funwidgets.R;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.widget.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget cards: proportion 1 a small square, 2 a wide card; each shows its background picture and name.
 */
public class WidgetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list; setData copies the given items into it.
     */
    private final List<WidgetEntity> data = new ArrayList<>();
    private OnItemClickListener<WidgetEntity> onItemClickListener;

    public WidgetListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<WidgetEntity> listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<WidgetEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. Views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.lannotor_item_widget, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WidgetEntity item = data.get(position);
        View card = holder.itemView.findViewById(R.id.widget_container);
        // Width is set on every bind because a recycled holder may last have shown the other
        // shape. Any proportion other than 2 gets the square size.
        card.getLayoutParams().width = context.getResources().getDimensionPixelSize(
                item.getProportion() == 2 ? R.dimen.lannotor_widget_wide : R.dimen.lannotor_widget_side);
        ((TextView) card.findViewById(R.id.lannotor_tv_name)).setText(item.name);
        // The error drawable shows when the background cannot be loaded.
        Glide.with(context).load(item.background).error(R.drawable.ic_base_error)
                .into((ImageView) card.findViewById(R.id.lannotor_iv_background));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener is read at tap time, so a listener set after binding still fires.
                // The position can be NO_POSITION if the row was just removed.
                onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

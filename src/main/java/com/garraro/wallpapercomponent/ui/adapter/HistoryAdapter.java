/*
 * Lists saved search records, filling each row's text view with the record's search content only;
 * time and type are not shown.
 */
package com.garraro.wallpapercomponent.ui.adapter;

import android.content.Context;

import com.gyjc.funwidgets.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.garraro.wallpapercomponent.entitys.SearchRecordsEntity;

import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {
   public HistoryAdapter(Context context, List<SearchRecordsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_text,mDatas.get(position).getVtbName());
    }
}

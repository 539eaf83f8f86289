/*
 * Receives a tapped item's view, its data and its adapter position.
 */
package com.lannotor.widget.widget.view;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}

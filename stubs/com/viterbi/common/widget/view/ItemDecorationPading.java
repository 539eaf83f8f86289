// Stand-in for the ItemDecorationPading of the maker's base framework (com.viterbi.common), which
// no registry serves: written from how the app's lists use it.
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space, in pixels, on every side of each item. (One caller converts dp to px
 * before passing it, so the value is taken as pixels.)
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {

    private final int space;

    public ItemDecorationPading(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}

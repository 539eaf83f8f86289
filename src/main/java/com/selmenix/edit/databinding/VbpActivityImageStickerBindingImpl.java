/*
 * Applies one click listener to the sticker screen's back icon, title right text and three sticker
 * thumbnails. The constructor maps eight view slots into the base fields and queues a full bind.
 * Listener changes and full invalidation set separate bits in a lock-guarded dirty mask.
 * executeBindings clears the mask and, when any bit was set, assigns the listener to those five
 * views, leaving the sticker view and base image alone.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmenix.edit.R;

public class VbpActivityImageStickerBindingImpl extends VbpActivityImageStickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The sticker view and base image are found by id in slots 6 and 7. Slots 1 to 5 are
        // tagged views and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vbp_sticker_view, 6);
        sViewsWithIds.put(R.id.vbp_iv_img, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbpActivityImageStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, with the base image in the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VbpActivityImageStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: back 1, title right 2, base image 7,
        // stickers 3, 4, 5, sticker view 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.xiaopo.flying.sticker.StickerView) bindings[6]
            );
        // Only tag-located views are cleared. The two id-located views are skipped.
        this.ivTitleBack.setTag(null);
        this.tvTitleRight.setTag(null);
        this.vbpSticker1.setTag(null);
        this.vbpSticker2.setTag(null);
        this.vbpSticker3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so all five clickable views receive the current, still null,
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after every
            // setOnClickListener call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is accepted and cast to a click listener. Any other id returns false without side
        // effects.
        if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks a listener change with 0x1 while keeping any pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock ensures a concurrent listener change
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either bit triggers the same five assignments. For example, 0x3 after construction plus
        // a listener change rewires every thumbnail once, not twice.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
            this.vbpSticker1.setOnClickListener(onClickListener);
            this.vbpSticker2.setOnClickListener(onClickListener);
            this.vbpSticker3.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

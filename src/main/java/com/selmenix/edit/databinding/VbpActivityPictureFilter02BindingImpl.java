/*
 * Connects the picture-filter layout to one click listener. mapBindings fills an eight-slot array;
 * the constructor passes slots 1 to 7 to the base fields and keeps slot 0 as the root
 * LinearLayout. setOnClickListener, also reached through setVariable with id 4, stores the
 * listener, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings then takes and clears the bits under the lock. If either bit was set, it gives
 * the current listener to the back icon, the right title and the four filter views.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmenix.edit.R;

public class VbpActivityPictureFilter02BindingImpl extends VbpActivityPictureFilter02Binding {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view has no binding expression, so it is found by its id and stored in slot 7,
        // the last of eight.
        sViewsWithIds.put(R.id.vbp_iv_img, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbpActivityPictureFilter02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are the tagged clickable views, 7 is the id-only
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VbpActivityPictureFilter02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order, e.g. slot 4 becomes vbpFilterGrey and slot 3
        // vbpFilterOriginal, so reordering these arguments would swap views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // Only the six tagged views are cleared; vbpIvImg is skipped because it was located by id.
        this.ivTitleBack.setTag(null);
        this.tvTitleRight.setTag(null);
        this.vbpFilterOriginal.setTag(null);
        this.vbpFilterGrey.setTag(null);
        this.vbpFilterSepia.setTag(null);
        this.vbpFilterInvert.setTag(null);
        // Slot 0 is the root layout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all; it replaces any pending 0x1, but the 0x3 mask in
                // executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the listener variable, the same id passed to notifyPropertyChanged; any other id
        // leaves state unchanged and returns false.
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
            // OR keeps a pending 0x2 from invalidateAll, so both bits can wait together for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for id 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the six views all get the same listener in this pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both bits: flags 0x1 after setOnClickListener or 0x2 after invalidateAll
        // each give a nonzero AND, so the listener, even null, is set on all six views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
            this.vbpFilterOriginal.setOnClickListener(onClickListener);
            this.vbpFilterGrey.setOnClickListener(onClickListener);
            this.vbpFilterSepia.setOnClickListener(onClickListener);
            this.vbpFilterInvert.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

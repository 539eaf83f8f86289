/*
 * Wires the views of the fra_main_03 layout into the FraMain03Binding fields and pushes the click
 * listener onto llSearch, the one view that takes it. Construction maps the inflated tree into a
 * nine-slot array, hands the typed entries to the superclass, then forces a first rebind. Later
 * setOnClickListener calls set a dirty bit and request another rebind. executeBindings reads and
 * clears the bits under the instance lock. It applies the listener when bit 0x1 (listener changed)
 * or bit 0x2 (invalidate all) is set.
 */
package com.garraro.wallpapercomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyjc.funwidgets.R;

public class FraMain03BindingImpl extends FraMain03Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 (llSearch)
        // has no entry here, so it is filled from its binding tag in the layout rather than by id.
        // The container id comes from another package's resource class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 2);
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(com.hjq.shape.R.id.container, 7);
        sViewsWithIds.put(R.id.rv, 8);    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMain03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FraMain03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. Slot 7 becomes container and slot
        // 1 becomes llSearch, so reordering either side silently mis-wires the fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings applies the current listener, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is dropped. Both bits pass the
                // 0x3 mask, so the outcome of the next rebind is the same.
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
        // Only variable id 4 is recognised. Any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x1 records that the listener changed. The read-and-clear in executeBindings
            // consumes it.
            mDirtyFlags |= 0x1L;
        }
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after only setOnClickListener, flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is applied; a null listener is applied as well. With flags 0 no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSearch.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor immediately overwrites it
     * with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

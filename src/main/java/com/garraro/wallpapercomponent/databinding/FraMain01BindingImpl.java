/*
 * Concrete binding for fra_main_01 whose root is a NestedScrollView. It collects the views into a
 * fourteen-slot array, passes them to the base constructor, and then applies the stored click
 * listener to the search bar and both "more" text views. Changes flow through a dirty bitmask
 * guarded by this object's lock: setOnClickListener sets bit 0x1 and invalidateAll sets 0x2. Each
 * requestRebind leads to executeBindings, which takes a copy of the mask and clears it before
 * touching any view.
 */
package com.garraro.wallpapercomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyjc.funwidgets.R;

public class FraMain01BindingImpl extends FraMain01Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression are looked up by id here. Slots 1 to 3 (the
        // search bar, tvMoreWeight and tvMoreWallpaper) are absent because the library fills them
        // from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.rv_widget, 9);
        sViewsWithIds.put(R.id.container5, 10);
        sViewsWithIds.put(R.id.youSheHaoShenTiFontView, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.viewpage, 13);    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMain01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slot 0 for the root, slots 1 to 3 for the clickable views, and slots
        // 4 to 13 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FraMain01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView) bindings[11]
            );
        // Clears the binding tags the library used to locate these views, now that the references
        // are held.
        this.llSearch.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMoreWallpaper.setTag(null);
        this.tvMoreWeight.setTag(null);
        setRootTag(root);
        // Makes the first rebind apply the listener even if setOnClickListener is never called; in
        // that case the three views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so a pending 0x1 is folded into the full rebind. The value
                // 0x2 alone still passes the 0x3 test in executeBindings.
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
        // Id 4 is the only id handled; any other id returns false with nothing changed.
        if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The listener is stored first so that the rebind scheduled below reads the new value.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts, so observers of this binding are told of
        // the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change made while the views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction the mask is 0x2, and setOnClickListener makes it 0x3. Since
        // 0x3 & 0x3 is nonzero, all three views get the listener and the mask is left at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSearch.setOnClickListener(onClickListener);
            this.tvMoreWallpaper.setOnClickListener(onClickListener);
            this.tvMoreWeight.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
    flag 1 (0x2L): null
    flag mapping end*/
}

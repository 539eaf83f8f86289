/*
 * Binds the image-beauty-02 layout and applies three bindable values to its views. Each setter
 * stores its value, sets its own dirty bit (0x1 checked index, 0x2 checked-change listener, 0x4
 * click listener), notifies observers and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock and updates only the views whose own
 * bit, or the full-rebind bit, is set.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmenix.edit.R;

public class VbpActivityImageBeauty02BindingImpl extends VbpActivityImageBeauty02Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivImgEdit and seekbar are found by id in slots 4 and 5; slots 1 to 3 hold the views
        // wired in executeBindings and slot 0 holds the root, six slots in all.
        sViewsWithIds.put(R.id.iv_img_edit, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbpActivityImageBeauty02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VbpActivityImageBeauty02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            );
        this.ivTitleRight.setTag(null);
        this.radiobuttonTwo.setTag(null);
        this.radiobuttonThree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three setter bits, so each mask below can include it.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a
            // non-Integer value throws ClassCastException.
            setCheckedIndex((Integer) variable);
        }
        else if (3 == variableId) {
            setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckedIndex(int CheckedIndex) {
        this.mCheckedIndex = CheckedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter called while this pass runs sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        int checkedIndex = mCheckedIndex;
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = mOnCheckedChangeListener;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x9 means checked index or full rebind. For example, setCheckedIndex(2) leaves the flags
        // at 0x1, so 0x1 & 0x9 is nonzero: radiobuttonTwo gets false and radiobuttonThree gets
        // true, while the 0xa and 0xc tests are zero and those listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.radiobuttonTwo.setChecked(checkedIndex == 1);
            this.radiobuttonThree.setChecked(checkedIndex == 2);
        }
        // 0xa joins the checked-change bit 0x2 with the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.radiobuttonTwo.setOnCheckedChangeListener(onCheckedChangeListener);
            this.radiobuttonThree.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        // 0xc joins the click bit 0x4 with the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivTitleRight.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

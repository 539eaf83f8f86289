/*
 * Connects the activity_new_layout_jigsaw layout to its views and applies one click listener to
 * the seven views that reference it: ivTitleBack, tvTitleRight and ivBitmap01 to ivBitmap05. The
 * constructor maps seventeen slots, clears the tags of those seven views and of the root, and
 * invalidates. setOnClickListener stores the listener and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings clears the flags under the lock and updates the views when either bit
 * is set.
 */
package com.garraro.wallpapercomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyjc.funwidgets.R;

public class ActivityNewLayoutJigsawBindingImpl extends ActivityNewLayoutJigsawBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine views without binding expressions are listed here at slots 8 to 16. Slots 1 to
        // 7 hold the tagged clickable views, and slot 0 is the root.
        sViewsWithIds.put(R.id.con_root, 8);
        sViewsWithIds.put(R.id.puzzle_view, 9);
        sViewsWithIds.put(R.id.mMixtureAvatarView, 10);
        sViewsWithIds.put(R.id.sticker, 11);
        sViewsWithIds.put(R.id.degree_seek_bar, 12);
        sViewsWithIds.put(R.id.con_bitmap, 13);
        sViewsWithIds.put(R.id.con_one, 14);
        sViewsWithIds.put(R.id.con_more, 15);
        sViewsWithIds.put(R.id.recycler_layout, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewLayoutJigsawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewLayoutJigsawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field-name order; for example, conBitmap takes slot 13, and
        // tvTitleRight, the last parameter, takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.selmenix.edit.widget.view.DegreeSeekBar) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.selmenix.edit.widget.view.MixtureAvatarView) bindings[10]
            , (com.xiaopo.flying.puzzle.PuzzleView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.xiaopo.flying.sticker.StickerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.ivTitleBack.setTag(null);
        this.tvTitleRight.setTag(null);
        this.ivBitmap01.setTag(null);
        this.ivBitmap02.setTag(null);
        this.ivBitmap03.setTag(null);
        this.ivBitmap04.setTag(null);
        this.ivBitmap05.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 is the only variable and is also the id passed to notifyPropertyChanged below; any
        // other id returns false without changing state.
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
            mDirtyFlags |= 0x1L;
        }
        // Runs after the lock is released, so property-change callbacks registered on this binding
        // do not run while holding it.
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
        // Either bit triggers the update. After setOnClickListener from a clean state the flags
        // are 0x1, 0x1 & 0x3 is 0x1, and all seven views get the listener, including null, which
        // they receive as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
            this.ivBitmap01.setOnClickListener(onClickListener);
            this.ivBitmap02.setOnClickListener(onClickListener);
            this.ivBitmap03.setOnClickListener(onClickListener);
            this.ivBitmap04.setOnClickListener(onClickListener);
            this.ivBitmap05.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

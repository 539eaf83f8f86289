/*
 * Declares the sixteen views of the activity_new_layout_jigsaw layout as public final fields. They
 * include puzzleView, sticker, mMixtureAvatarView and degreeSeekBar; the containers conBitmap,
 * conMore, conOne and conRoot; recyclerLayout; five ivBitmap TextViews; and the title controls
 * ivTitleBack and tvTitleRight. The constructor assigns them once, and inflate and bind create the
 * binding for that layout id. The abstract setOnClickListener, implemented in the Impl class,
 * stores a click listener in mOnClickListener for getOnClickListener to return.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;

public abstract class ActivityNewLayoutJigsawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout conBitmap;

  @NonNull
  public final android.widget.LinearLayout conMore;

  @NonNull
  public final android.widget.LinearLayout conOne;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conRoot;

  @NonNull
  public final com.selmenix.edit.widget.view.DegreeSeekBar degreeSeekBar;

  /**
   * The five ivBitmap fields are TextViews, and each receives the shared click listener from the
   * subclass.
   */
  @NonNull
  public final android.widget.TextView ivBitmap01;

  @NonNull
  public final android.widget.TextView ivBitmap02;

  @NonNull
  public final android.widget.TextView ivBitmap03;

  @NonNull
  public final android.widget.TextView ivBitmap04;

  @NonNull
  public final android.widget.TextView ivBitmap05;

  @NonNull
  public final android.widget.ImageView ivTitleBack;

  /**
   * Public despite the m prefix, and set once by the constructor like every other view field.
   */
  @NonNull
  public final com.selmenix.edit.widget.view.MixtureAvatarView mMixtureAvatarView;

  @NonNull
  public final com.xiaopo.flying.puzzle.PuzzleView puzzleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerLayout;

  @NonNull
  public final com.xiaopo.flying.sticker.StickerView sticker;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * Bindable listener written by the subclass's setOnClickListener; null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Arguments are in field-name order, and the subclass must pass each slot to the parameter for
   * the same view.
   */
  protected ActivityNewLayoutJigsawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout conBitmap, android.widget.LinearLayout conMore, android.widget.LinearLayout conOne, androidx.constraintlayout.widget.ConstraintLayout conRoot, com.selmenix.edit.widget.view.DegreeSeekBar degreeSeekBar, android.widget.TextView ivBitmap01, android.widget.TextView ivBitmap02, android.widget.TextView ivBitmap03, android.widget.TextView ivBitmap04, android.widget.TextView ivBitmap05, android.widget.ImageView ivTitleBack, com.selmenix.edit.widget.view.MixtureAvatarView mMixtureAvatarView, com.xiaopo.flying.puzzle.PuzzleView puzzleView, androidx.recyclerview.widget.RecyclerView recyclerLayout, com.xiaopo.flying.sticker.StickerView sticker, android.widget.TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBitmap = conBitmap;
    this.conMore = conMore;
    this.conOne = conOne;
    this.conRoot = conRoot;
    this.degreeSeekBar = degreeSeekBar;
    this.ivBitmap01 = ivBitmap01;
    this.ivBitmap02 = ivBitmap02;
    this.ivBitmap03 = ivBitmap03;
    this.ivBitmap04 = ivBitmap04;
    this.ivBitmap05 = ivBitmap05;
    this.ivTitleBack = ivTitleBack;
    this.mMixtureAvatarView = mMixtureAvatarView;
    this.puzzleView = puzzleView;
    this.recyclerLayout = recyclerLayout;
    this.sticker = sticker;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityNewLayoutJigsawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityNewLayoutJigsawBinding)inflateInternal(inflater, R.layout.activity_new_layout_jigsaw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLayoutJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root itself, for
    // example with setContentView on binding.getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLayoutJigsawBinding bind(@NonNull View view) {
    // Only valid for a view inflated from activity_new_layout_jigsaw, since the layout id chooses
    // the binding class.
    return (ActivityNewLayoutJigsawBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_layout_jigsaw);
  }
}

/*
 * Abstract binding for s_activity_drawing_board. It holds one final reference per view of that
 * layout, from the root conRoot to the DrawBoardView and the pen controls, plus the bindable click
 * listener that the subclass applies to the buttons. The static inflate and bind methods go
 * through ViewDataBinding with the default DataBindingComponent. The cast succeeds because
 * DataBinderMapperImpl returns SActivityDrawingBoardBindingImpl for this layout id.
 */
package com.solrodex.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrodex.sticker.R;

public abstract class SActivityDrawingBoardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conRoot;

  @NonNull
  public final com.king.drawboard.view.DrawBoardView drawBoardView;

  @NonNull
  public final com.solrodex.sticker.widget.view.CicleView iv01;

  @NonNull
  public final android.widget.TextView iv02;

  @NonNull
  public final android.widget.ImageView iv03;

  @NonNull
  public final android.widget.ImageView iv04;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView ivClear;

  @NonNull
  public final android.widget.TextView ivEraser;

  @NonNull
  public final android.widget.TextView ivLeft;

  @NonNull
  public final android.widget.TextView ivPen;

  @NonNull
  public final android.widget.TextView ivRight;

  @NonNull
  public final android.widget.TextView ivSave;

  @NonNull
  public final android.widget.LinearLayout llPen;

  /**
   * One listener is shared by every clickable view of the layout; only the subclass writes it, and
   * it is null until the first setOnClickListener.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Several iv-named fields hold TextViews (iv02, ivClear, ivEraser, ivLeft, ivPen, ivRight and
   * ivSave), so go by the declared type, not the prefix.
   */
  protected SActivityDrawingBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout conRoot, com.king.drawboard.view.DrawBoardView drawBoardView, com.solrodex.sticker.widget.view.CicleView iv01, android.widget.TextView iv02, android.widget.ImageView iv03, android.widget.ImageView iv04, android.widget.ImageView ivBack, android.widget.TextView ivClear, android.widget.TextView ivEraser, android.widget.TextView ivLeft, android.widget.TextView ivPen, android.widget.TextView ivRight, android.widget.TextView ivSave, android.widget.LinearLayout llPen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conRoot = conRoot;
    this.drawBoardView = drawBoardView;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivEraser = ivEraser;
    this.ivLeft = ivLeft;
    this.ivPen = ivPen;
    this.ivRight = ivRight;
    this.ivSave = ivSave;
    this.llPen = llPen;
  }

  /**
   * SActivityDrawingBoardBindingImpl stores the listener and schedules a rebind that hands it to
   * the buttons.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static SActivityDrawingBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding wraps the layout's
    // top view either way.
    return (SActivityDrawingBoardBinding)inflateInternal(inflater, R.layout.s_activity_drawing_board, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SActivityDrawingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params that would come from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityDrawingBoardBinding bind(@NonNull View view) {
    // For a view that is already inflated; a view without this layout's tag makes
    // DataBinderMapperImpl throw.
    return (SActivityDrawingBoardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.s_activity_drawing_board);
  }
}

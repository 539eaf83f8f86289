/*
 * Typed binding for the vbp_activity_revolve layout. It exposes a back icon, a right title text,
 * rotate-left, rotate-right and two flip text views, and an image view as final fields, plus one
 * bindable click listener. Subclasses supply the views when constructed and implement
 * setOnClickListener to store mOnClickListener and get it applied. getOnClickListener returns the
 * stored value. The static inflate and bind methods create the binding with the default component.
 */
package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpActivityRevolveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * The Impl gives the flip and rotate views the same single listener, so a handler must branch on
   * which view was clicked.
   */
  @NonNull
  public final android.widget.TextView vbpFlipH;

  @NonNull
  public final android.widget.TextView vbpFlipV;

  /**
   * No listener is attached to this image view by the Impl.
   */
  @NonNull
  public final android.widget.ImageView vbpIvImg;

  @NonNull
  public final android.widget.TextView vbpRotateLeft;

  @NonNull
  public final android.widget.TextView vbpRotateRight;

  /**
   * Holds the last listener passed to setOnClickListener; null until set, and read during
   * executeBindings.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Views arrive already cast from the subclass's mapped array; this constructor only stores them.
   */
  protected VbpActivityRevolveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBack, android.widget.TextView tvTitleRight, android.widget.TextView vbpFlipH, android.widget.TextView vbpFlipV, android.widget.ImageView vbpIvImg, android.widget.TextView vbpRotateLeft, android.widget.TextView vbpRotateRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitleRight = tvTitleRight;
    this.vbpFlipH = vbpFlipH;
    this.vbpFlipV = vbpFlipV;
    this.vbpIvImg = vbpIvImg;
    this.vbpRotateLeft = vbpRotateLeft;
    this.vbpRotateRight = vbpRotateRight;
  }

  /**
   * The shown implementation stores the listener, sets its dirty bit, notifies id 4 and requests a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // May be ahead of the views until the pending rebind runs.
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityRevolveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityRevolveBinding)inflateInternal(inflater, R.layout.vbp_activity_revolve, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityRevolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityRevolveBinding bind(@NonNull View view) {
    // Expects a view inflated from vbp_activity_revolve.
    return (VbpActivityRevolveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_revolve);
  }
}

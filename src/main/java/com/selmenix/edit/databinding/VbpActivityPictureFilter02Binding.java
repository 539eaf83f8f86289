/*
 * Typed binding for the vbp_activity_picture_filter_02 layout. It exposes a back icon, a right
 * title text, four filter text views and an image view as final fields, plus one bindable click
 * listener. Subclasses hand in the views at construction and implement setOnClickListener, which
 * stores mOnClickListener and gets it applied to the views. getOnClickListener returns the stored
 * value. The static inflate and bind methods build the binding through the default component.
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

public abstract class VbpActivityPictureFilter02Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * The Impl sets the same listener on this and the other filter text views, so a handler has to
   * tell them apart by the view it receives.
   */
  @NonNull
  public final android.widget.TextView vbpFilterGrey;

  @NonNull
  public final android.widget.TextView vbpFilterInvert;

  @NonNull
  public final android.widget.TextView vbpFilterOriginal;

  @NonNull
  public final android.widget.TextView vbpFilterSepia;

  /**
   * The Impl attaches no listener to this image view.
   */
  @NonNull
  public final android.widget.ImageView vbpIvImg;

  /**
   * The last listener passed to setOnClickListener, null until one is set; the Impl reads it when
   * applying bindings.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The base only stores the views; the subclass picks each one out of the mapped layout array.
   */
  protected VbpActivityPictureFilter02Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBack, android.widget.TextView tvTitleRight, android.widget.TextView vbpFilterGrey, android.widget.TextView vbpFilterInvert, android.widget.TextView vbpFilterOriginal, android.widget.TextView vbpFilterSepia, android.widget.ImageView vbpIvImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitleRight = tvTitleRight;
    this.vbpFilterGrey = vbpFilterGrey;
    this.vbpFilterInvert = vbpFilterInvert;
    this.vbpFilterOriginal = vbpFilterOriginal;
    this.vbpFilterSepia = vbpFilterSepia;
    this.vbpIvImg = vbpIvImg;
  }

  /**
   * The shown implementation stores the listener, marks it dirty, notifies property id 4 and
   * requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns the stored value, which may be newer than what the views have until the rebind runs.
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityPictureFilter02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityPictureFilter02Binding)inflateInternal(inflater, R.layout.vbp_activity_picture_filter_02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityPictureFilter02Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityPictureFilter02Binding bind(@NonNull View view) {
    // Expects a view inflated from vbp_activity_picture_filter_02.
    return (VbpActivityPictureFilter02Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_picture_filter_02);
  }
}

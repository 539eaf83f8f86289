/*
 * Gives typed ways to get a binding for the vbp_fra_head_make_stickers layout. The two inflate
 * overloads build a new view tree from that layout, and bind wraps a view that already exists. All
 * three go through DataBindingUtil's default component and cast the base result to this type,
 * which adds no fields of its own.
 */
package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpFraHeadMakeStickersBinding extends ViewDataBinding {
  /**
   * The field count passes straight to the base class; the implementation below passes zero.
   */
  protected VbpFraHeadMakeStickersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpFraHeadMakeStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and the new tree is added to it only when
    // attachToRoot is true.
    return (VbpFraHeadMakeStickersBinding)inflateInternal(inflater, R.layout.vbp_fra_head_make_stickers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpFraHeadMakeStickersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpFraHeadMakeStickersBinding bind(@NonNull View view) {
    // The layout id tells the base bind which layout the view must come from.
    return (VbpFraHeadMakeStickersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_fra_head_make_stickers);
  }
}

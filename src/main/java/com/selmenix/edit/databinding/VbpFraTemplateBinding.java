/*
 * Supplies typed entry points for the vbp_fra_template layout. The two inflate methods build a new
 * view tree, and bind attaches to an existing view. All three route through DataBindingUtil's
 * default component and narrow the base result by a cast.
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

public abstract class VbpFraTemplateBinding extends ViewDataBinding {
  /**
   * The field count goes unchanged to the base class; the implementation passes zero.
   */
  protected VbpFraTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpFraTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a non-null root, the tree takes layout params from it and is added to it only when
    // attachToRoot is true.
    return (VbpFraTemplateBinding)inflateInternal(inflater, R.layout.vbp_fra_template, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpFraTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpFraTemplateBinding bind(@NonNull View view) {
    // The layout id tells the base bind which layout to expect.
    return (VbpFraTemplateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_fra_template);
  }
}

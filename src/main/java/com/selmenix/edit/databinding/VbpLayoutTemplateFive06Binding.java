/*
 * Gives typed access to the vbp_layout_template_five_06 layout. Its static factories either
 * inflate that resource or bind a view that already exists, each through ViewDataBinding helpers
 * with the default DataBindingComponent, and cast the result to this type.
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

public abstract class VbpLayoutTemplateFive06Binding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observable fields they track straight up to ViewDataBinding.
   */
  protected VbpLayoutTemplateFive06Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpLayoutTemplateFive06Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpLayoutTemplateFive06Binding)inflateInternal(inflater, R.layout.vbp_layout_template_five_06, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpLayoutTemplateFive06Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpLayoutTemplateFive06Binding bind(@NonNull View view) {
    // The view must be the root inflated from this same layout resource for the cast result to
    // match.
    return (VbpLayoutTemplateFive06Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_layout_template_five_06);
  }
}

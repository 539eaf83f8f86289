/*
 * Typed entry points for the vbp_layout_template_two_14 layout: inflate builds a new view tree
 * from it and bind wraps an existing one, both using the default binding component.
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

public abstract class VbpLayoutTemplateTwo14Binding extends ViewDataBinding {
  /**
   * The count is how many observable fields the subclass tracks; VbpLayoutTemplateTwo14BindingImpl
   * passes zero.
   */
  protected VbpLayoutTemplateTwo14Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpLayoutTemplateTwo14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpLayoutTemplateTwo14Binding)inflateInternal(inflater, R.layout.vbp_layout_template_two_14, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpLayoutTemplateTwo14Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the tree comes back detached and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpLayoutTemplateTwo14Binding bind(@NonNull View view) {
    return (VbpLayoutTemplateTwo14Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_layout_template_two_14);
  }
}

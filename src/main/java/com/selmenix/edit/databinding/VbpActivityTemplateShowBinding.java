/*
 * Typed access to the vbp_activity_template_show layout binding. Both inflate overloads and bind
 * go through the ViewDataBinding base with the default binding component and cast to this type.
 * With no view fields or variables, callers only get the root and the base-class binding
 * lifecycle.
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

public abstract class VbpActivityTemplateShowBinding extends ViewDataBinding {
  protected VbpActivityTemplateShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityTemplateShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityTemplateShowBinding)inflateInternal(inflater, R.layout.vbp_activity_template_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityTemplateShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityTemplateShowBinding bind(@NonNull View view) {
    // Expects a view that was inflated from vbp_activity_template_show.
    return (VbpActivityTemplateShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_template_show);
  }
}

/*
 * Gives typed entry points for the vbp_layout_template_one layout. Both inflate overloads reach
 * inflateInternal with that layout id and the default DataBindingComponent. bind attaches to an
 * already inflated view of the same layout. The concrete subclass handles dirty tracking and
 * rebinding.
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

public abstract class VbpLayoutTemplateOneBinding extends ViewDataBinding {
  protected VbpLayoutTemplateOneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpLayoutTemplateOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpLayoutTemplateOneBinding)inflateInternal(inflater, R.layout.vbp_layout_template_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpLayoutTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller gets a tree that is not yet attached
    // to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpLayoutTemplateOneBinding bind(@NonNull View view) {
    return (VbpLayoutTemplateOneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_layout_template_one);
  }
}

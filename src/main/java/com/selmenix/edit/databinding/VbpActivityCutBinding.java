/*
 * Typed entry points for the vbp_activity_cut layout, with no view fields or variables of its own.
 * Each inflate overload and bind passes the layout id and DataBindingUtil's default component to
 * ViewDataBinding, then casts the result to this type.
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

public abstract class VbpActivityCutBinding extends ViewDataBinding {
  protected VbpActivityCutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return (VbpActivityCutBinding)inflateInternal(inflater, R.layout.vbp_activity_cut, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityCutBinding bind(@NonNull View view) {
    return (VbpActivityCutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_cut);
  }
}

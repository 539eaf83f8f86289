/*
 * Typed entry point for the vbp_activity_mosaic_2 layout binding. Both inflate overloads and bind
 * go through the ViewDataBinding base with the default binding component and cast the result to
 * this type. The class exposes no view fields or variables, so callers get only the root and the
 * base-class binding lifecycle.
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

public abstract class VbpActivityMosaic2Binding extends ViewDataBinding {
  protected VbpActivityMosaic2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityMosaic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityMosaic2Binding)inflateInternal(inflater, R.layout.vbp_activity_mosaic_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityMosaic2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves adding the root to a parent up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityMosaic2Binding bind(@NonNull View view) {
    // Expects a view that was inflated from vbp_activity_mosaic_2.
    return (VbpActivityMosaic2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_mosaic_2);
  }
}

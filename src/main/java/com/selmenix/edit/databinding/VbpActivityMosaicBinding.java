/*
 * Typed access to the vbp_activity_mosaic layout binding. Both inflate overloads and bind call
 * into ViewDataBinding with the default binding component and cast the result to this class. The
 * class declares no views or variables, so the root and the base lifecycle are all a caller gets.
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

public abstract class VbpActivityMosaicBinding extends ViewDataBinding {
  protected VbpActivityMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityMosaicBinding)inflateInternal(inflater, R.layout.vbp_activity_mosaic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityMosaicBinding bind(@NonNull View view) {
    // The view passed in should come from vbp_activity_mosaic.
    return (VbpActivityMosaicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_mosaic);
  }
}

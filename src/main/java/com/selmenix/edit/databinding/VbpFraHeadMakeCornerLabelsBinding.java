/*
 * Typed entry point for the vbp_fra_head_make_corner_labels layout binding. The two inflate
 * overloads and bind call into ViewDataBinding with the default binding component and cast the
 * result to this class. No view fields or variables are declared, so callers get only the root and
 * the base-class binding lifecycle.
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

public abstract class VbpFraHeadMakeCornerLabelsBinding extends ViewDataBinding {
  protected VbpFraHeadMakeCornerLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpFraHeadMakeCornerLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpFraHeadMakeCornerLabelsBinding)inflateInternal(inflater, R.layout.vbp_fra_head_make_corner_labels, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpFraHeadMakeCornerLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpFraHeadMakeCornerLabelsBinding bind(@NonNull View view) {
    // The view passed in should come from vbp_fra_head_make_corner_labels.
    return (VbpFraHeadMakeCornerLabelsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_fra_head_make_corner_labels);
  }
}

package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpActivityImageCroppingBinding extends ViewDataBinding {
  protected VbpActivityImageCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityImageCroppingBinding)inflateInternal(inflater, R.layout.vbp_activity_image_cropping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageCroppingBinding bind(@NonNull View view) {
    return (VbpActivityImageCroppingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_cropping);
  }
}

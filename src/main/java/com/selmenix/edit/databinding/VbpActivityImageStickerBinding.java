package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpActivityImageStickerBinding extends ViewDataBinding {
  protected VbpActivityImageStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityImageStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityImageStickerBinding)inflateInternal(inflater, R.layout.vbp_activity_image_sticker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageStickerBinding bind(@NonNull View view) {
    return (VbpActivityImageStickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_sticker);
  }
}

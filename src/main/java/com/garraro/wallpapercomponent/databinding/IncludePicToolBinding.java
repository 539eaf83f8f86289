/*
 * Entry points for the include_pic_tool layout's binding: the two inflate overloads build new
 * views from that layout resource, and bind wraps a view that is already inflated. Each call
 * passes DataBindingUtil's default component and casts the library's result to this type. No child
 * view fields are declared, so only the root is reachable through it.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;

public abstract class IncludePicToolBinding extends ViewDataBinding {
  protected IncludePicToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludePicToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (IncludePicToolBinding)inflateInternal(inflater, R.layout.include_pic_tool, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePicToolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied, and the caller must add
    // the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePicToolBinding bind(@NonNull View view) {
    // Unlike inflate, this creates no views; the view passed in must already come from
    // include_pic_tool.
    return (IncludePicToolBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_pic_tool);
  }
}

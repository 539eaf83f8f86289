/*
 * Entry points for the include_title layout's binding: inflate creates the views from that
 * resource, either under a parent or detached, and bind wraps an existing view inflated from it.
 * Each call uses DataBindingUtil's default component and casts the returned binding to this type.
 * No child views are exposed, only the root held by the base class.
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

public abstract class IncludeTitleBinding extends ViewDataBinding {
  protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (IncludeTitleBinding)inflateInternal(inflater, R.layout.include_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View view) {
    // The view passed in must already be inflated from include_title, because no new views are
    // created here.
    return (IncludeTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_title);
  }
}

/*
 * Binding for the dialog_draw_bg layout with no view fields and no variables. It only offers the
 * static inflate and bind entry points, which go through ViewDataBinding with the default binding
 * component and return the concrete binding for this layout.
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

public abstract class DialogDrawBgBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, so nothing in this layout is observed for changes.
   */
  protected DialogDrawBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDrawBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogDrawBgBinding)inflateInternal(inflater, R.layout.dialog_draw_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDrawBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrawBgBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_draw_bg instead of inflating again.
    return (DialogDrawBgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_draw_bg);
  }
}

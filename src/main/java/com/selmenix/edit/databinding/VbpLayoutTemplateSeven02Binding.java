/*
 * Gives typed entry points for the vbp_layout_template_seven_02 layout. Both inflate overloads
 * call inflateInternal with that layout id and the default DataBindingComponent. bind wraps a view
 * already inflated from that layout. The concrete subclass manages dirty flags and rebinding.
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

public abstract class VbpLayoutTemplateSeven02Binding extends ViewDataBinding {
  protected VbpLayoutTemplateSeven02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpLayoutTemplateSeven02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpLayoutTemplateSeven02Binding)inflateInternal(inflater, R.layout.vbp_layout_template_seven_02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpLayoutTemplateSeven02Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a tree that the caller must attach to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpLayoutTemplateSeven02Binding bind(@NonNull View view) {
    return (VbpLayoutTemplateSeven02Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_layout_template_seven_02);
  }
}

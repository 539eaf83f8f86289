/*
 * Gives typed access to the layout_title layout through data binding. inflate creates a new view
 * tree and bind wraps one that already exists; both use the default binding component.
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

public abstract class LayoutTitleBinding extends ViewDataBinding {
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return (LayoutTitleBinding)inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View view) {
    // Data binding checks the view's layout tag, so the view must come from layout_title.
    return (LayoutTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title);
  }
}

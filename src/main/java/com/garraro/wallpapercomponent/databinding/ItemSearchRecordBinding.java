/*
 * Binding entry points for item_search_record that expose one TextView as the public tvText field.
 * The protected constructor stores the TextView that the concrete subclass supplies. The inflate
 * overloads build the layout from its resource, and bind wraps an already inflated view. Each
 * passes DataBindingUtil's default component and casts the result to this type.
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

public abstract class ItemSearchRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvText;

  protected ItemSearchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so it always refers to the view found when the binding was built.
    this.tvText = tvText;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemSearchRecordBinding)inflateInternal(inflater, R.layout.item_search_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: null parent and false, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View view) {
    // Requires a view already inflated from item_search_record, since bind inflates nothing.
    return (ItemSearchRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_record);
  }
}

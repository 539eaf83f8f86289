/*
 * Gives typed access to the fragment_browsing_history layout: a RecyclerView and an empty-state
 * TextView. The layout declares no variables, so the class only stores the two views and offers
 * the inflate and bind entry points through the default binding component.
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

public abstract class FragmentBrowsingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView tvEmpty;

  protected FragmentBrowsingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves fragment_browsing_history and casts the result, which relies on the runtime
    // returning this binding type for that layout id.
    return (FragmentBrowsingHistoryBinding)inflateInternal(inflater, R.layout.fragment_browsing_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root view to its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowsingHistoryBinding bind(@NonNull View view) {
    return (FragmentBrowsingHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_browsing_history);
  }
}

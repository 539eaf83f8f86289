/*
 * Exposes the views of the activity_search_show layout as typed fields and holds one click
 * listener as a bindable variable. These views are a text input, two text views and a list. The
 * static inflate and bind methods go through ViewDataBinding with the default binding component.
 * The concrete subclass for the layout fills the fields and applies the listener. Callers inflate
 * or bind first, then pass a listener to setOnClickListener.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;

public abstract class ActivitySearchShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView ivDel;

  @NonNull
  public final android.widget.TextView ivSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Shared with the subclass, which writes it in setOnClickListener and reads it during each
   * binding pass. It stays null until a listener is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivitySearchShowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etContent, android.widget.TextView ivDel, android.widget.TextView ivSearch, androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.recycler = recycler;
  }

  /**
   * Implementations store the listener and request a rebind, so the views pick it up on the next
   * binding pass rather than immediately.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySearchShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivitySearchShowBinding)inflateInternal(inflater, R.layout.activity_search_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchShowBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_search_show; the layout id lets the library
    // pick the matching binding class.
    return (ActivitySearchShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_show);
  }
}

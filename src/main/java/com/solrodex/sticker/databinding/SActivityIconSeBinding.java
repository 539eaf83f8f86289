/*
 * Abstract binding for s_activity_icon_se. It holds final references to the back button, the title
 * text and the two RecyclerViews, plus the bindable click listener. inflate and bind use the
 * default DataBindingComponent and cast the result, which DataBinderMapperImpl builds as
 * SActivityIconSeBindingImpl for this layout. Of these views, only ivBack receives the listener.
 */
package com.solrodex.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrodex.sticker.R;

public abstract class SActivityIconSeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The listener is null until setOnClickListener runs, and getOnClickListener returns it as
   * stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected SActivityIconSeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView recycler, androidx.recyclerview.widget.RecyclerView recyclerTitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.recyclerTitle = recyclerTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static SActivityIconSeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates s_activity_icon_se; with attachToRoot true the view is also added to root.
    return (SActivityIconSeBinding)inflateInternal(inflater, R.layout.s_activity_icon_se, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SActivityIconSeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SActivityIconSeBinding bind(@NonNull View view) {
    // A view not inflated from this layout fails the tag check in DataBinderMapperImpl and throws.
    return (SActivityIconSeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.s_activity_icon_se);
  }
}

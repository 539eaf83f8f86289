/*
 * Declares the views of the activity_head_image_show layout as public final fields: an image view
 * plus ivBack, ivCollect, ivShare and tvDown, of which ivShare and tvDown are TextViews. Callers
 * get an instance through inflate or bind, then read the fields directly. A click listener passed
 * to the abstract setOnClickListener is kept in mOnClickListener, which getOnClickListener
 * returns.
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

public abstract class ActivityHeadImageShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.TextView ivShare;

  @NonNull
  public final android.widget.TextView tvDown;

  /**
   * Written by the implementing subclass when setOnClickListener is called, and read there when
   * bindings run; null until then.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityHeadImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.ImageView ivBack, android.widget.ImageView ivCollect, android.widget.TextView ivShare, android.widget.TextView tvDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.tvDown = tvDown;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityHeadImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityHeadImageShowBinding)inflateInternal(inflater, R.layout.activity_head_image_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHeadImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImageShowBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_head_image_show, since that layout id decides
    // which binding class is built for it.
    return (ActivityHeadImageShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_head_image_show);
  }
}

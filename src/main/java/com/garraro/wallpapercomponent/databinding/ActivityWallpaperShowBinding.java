/*
 * Exposes seven views of the activity_wallpaper_show layout as typed fields and keeps one bindable
 * click listener. The views are a main image plus image and text views that act as buttons. The
 * static inflate and bind methods go through ViewDataBinding with the default binding component.
 * The concrete subclass fills the fields and attaches the listener to six of the views when
 * bindings run. One listener serves all six views, so a caller tells clicks apart by the View
 * passed to onClick.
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

public abstract class ActivityWallpaperShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.TextView ivDown;

  @NonNull
  public final android.widget.TextView ivShare;

  @NonNull
  public final android.widget.TextView tvSetDesktop;

  @NonNull
  public final android.widget.TextView tvSetLock;

  /**
   * Null until the subclass setter stores a listener; read during each binding pass.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityWallpaperShowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.ImageView ivBack, android.widget.ImageView ivCollect, android.widget.TextView ivDown, android.widget.TextView ivShare, android.widget.TextView tvSetDesktop, android.widget.TextView tvSetLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDown = ivDown;
    this.ivShare = ivShare;
    this.tvSetDesktop = tvSetDesktop;
    this.tvSetLock = tvSetLock;
  }

  /**
   * Implementations store the listener and request a rebind; the views update on the next pass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWallpaperShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityWallpaperShowBinding)inflateInternal(inflater, R.layout.activity_wallpaper_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperShowBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from activity_wallpaper_show instead of inflating a new
    // one.
    return (ActivityWallpaperShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_show);
  }
}

/*
 * Exposes a button and three image views of the activity_wallpaper_preview layout as typed fields
 * and keeps one bindable click listener. The static inflate and bind methods go through
 * ViewDataBinding with the default binding component. The concrete subclass fills the fields and
 * applies the listener to the views that take clicks. Callers inflate or bind first and then set
 * the listener.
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

public abstract class ActivityWallpaperPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btn01;

  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final android.widget.ImageView ivTitleBack;

  /**
   * Shared with the subclass: its setter writes it and its binding pass reads it; null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityWallpaperPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btn01, android.widget.ImageView iv, android.widget.ImageView ivBg, android.widget.ImageView ivTitleBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn01 = btn01;
    this.iv = iv;
    this.ivBg = ivBg;
    this.ivTitleBack = ivTitleBack;
  }

  /**
   * Implementations defer applying the listener until the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityWallpaperPreviewBinding)inflateInternal(inflater, R.layout.activity_wallpaper_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves attaching the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_wallpaper_preview; the layout id selects the
    // matching binding class.
    return (ActivityWallpaperPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_preview);
  }
}

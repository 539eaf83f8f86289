/*
 * Declares the views of the activity_collect_wallpaper layout as public final fields: tabLayout,
 * toolbarBack and viewpage. The constructor fills them once, and the static inflate and bind
 * methods obtain a binding for that layout id. The one bindable value is a click listener held in
 * mOnClickListener. ActivityCollectWallpaperBindingImpl implements the abstract
 * setOnClickListener, which stores the listener here and later applies it to the views, and
 * getOnClickListener reads it back.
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

public abstract class ActivityCollectWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.ImageView toolbarBack;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpage;

  /**
   * Null until setOnClickListener assigns it; this class only reads it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityCollectWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, android.widget.ImageView toolbarBack, androidx.viewpager2.widget.ViewPager2 viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.viewpage = viewpage;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCollectWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityCollectWallpaperBinding)inflateInternal(inflater, R.layout.activity_collect_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectWallpaperBinding bind(@NonNull View view) {
    return (ActivityCollectWallpaperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_collect_wallpaper);
  }
}

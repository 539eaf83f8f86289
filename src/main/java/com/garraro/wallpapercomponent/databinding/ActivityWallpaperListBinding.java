/*
 * Exposes the tab strip and page container of the activity_wallpaper_list layout as typed fields
 * and keeps one bindable click listener. Static inflate and bind go through ViewDataBinding with
 * the default binding component. The concrete subclass for this layout fills the fields and tracks
 * changes to the listener.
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

public abstract class ActivityWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpage;

  /**
   * Written by the subclass setter and read when bindings run; stays null until a listener is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  /**
   * Implementations mark the listener dirty and request a rebind rather than touching views at
   * once.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityWallpaperListBinding)inflateInternal(inflater, R.layout.activity_wallpaper_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperListBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_wallpaper_list instead of inflating a new
    // one.
    return (ActivityWallpaperListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallpaper_list);
  }
}

/*
 * Wraps the fragment_collect_wallpaper layout, whose only typed field is a RecyclerView. The
 * layout has no variables, so instances come from inflate or bind through the default binding
 * component, and the class adds nothing beyond storing that one view.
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

public abstract class FragmentCollectWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listRecycle;

  protected FragmentCollectWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecycle = listRecycle;
  }

  @NonNull
  public static FragmentCollectWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the runtime returning this binding type for the
    // fragment_collect_wallpaper layout id.
    return (FragmentCollectWallpaperBinding)inflateInternal(inflater, R.layout.fragment_collect_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectWallpaperBinding bind(@NonNull View view) {
    return (FragmentCollectWallpaperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_collect_wallpaper);
  }
}

/*
 * Exposes the fragment_head_image layout as a TabLayout and a ViewPager2, created by inflate or
 * bound by bind through the default binding component. The layout has no variables, so connecting
 * the tabs to the pager is left to the code that uses these fields.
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

public abstract class FragmentHeadImageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpage;

  protected FragmentHeadImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  @NonNull
  public static FragmentHeadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast depends on the runtime returning this binding type for the fragment_head_image
    // layout id.
    return (FragmentHeadImageBinding)inflateInternal(inflater, R.layout.fragment_head_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadImageBinding bind(@NonNull View view) {
    return (FragmentHeadImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_head_image);
  }
}

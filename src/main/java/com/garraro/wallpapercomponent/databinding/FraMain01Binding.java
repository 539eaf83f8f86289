/*
 * Base binding for the fra_main_01 layout. It holds typed references to thirteen views plus a
 * bindable click listener, and offers static factories that either inflate that layout or bind an
 * existing view tree. Every factory ends in the library's inflateInternal or bind with
 * R.layout.fra_main_01 and casts the result to this type, so the concrete subclass returned
 * decides how the listener reaches the views. Callers set the listener through the abstract
 * setter, and getOnClickListener reads back the last value stored.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gyjc.funwidgets.R;
import com.viterbi.common.widget.view.StatusBarView;
import com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView;

public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final YouSheHaoShenTiFontView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final YouSheHaoShenTiFontView textView3;

  @NonNull
  public final TextView tvMoreWallpaper;

  @NonNull
  public final TextView tvMoreWeight;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewpage;

  @NonNull
  public final YouSheHaoShenTiFontView youSheHaoShenTiFontView;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The views arrive already cast from the subclass's bindings array. The argument order must
   * match the order the subclass passes them, because several arguments share a type and a swap
   * would compile without error.
   */
  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, YouSheHaoShenTiFontView imageView, ImageView imageView2,
      ConstraintLayout llSearch, RecyclerView rvWidget, StatusBarView statusBarView2,
      TabLayout tabLayout, YouSheHaoShenTiFontView textView3, TextView tvMoreWallpaper,
      TextView tvMoreWeight, View view3, ViewPager2 viewpage,
      YouSheHaoShenTiFontView youSheHaoShenTiFontView) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.llSearch = llSearch;
    this.rvWidget = rvWidget;
    this.statusBarView2 = statusBarView2;
    this.tabLayout = tabLayout;
    this.textView3 = textView3;
    this.tvMoreWallpaper = tvMoreWallpaper;
    this.tvMoreWeight = tvMoreWeight;
    this.view3 = view3;
    this.viewpage = viewpage;
    this.youSheHaoShenTiFontView = youSheHaoShenTiFontView;
  }

  /**
   * Implementations store the listener and decide how and when it reaches the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fra_main_01 and returns the binding the library associates
    // with that layout; the cast assumes it is this class.
    return (FraMain01Binding)inflateInternal(inflater, R.layout.fra_main_01, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (FraMain01Binding)inflateInternal(inflater, R.layout.fra_main_01, null, false, component);
  }

  @NonNull
  public static FraMain01Binding bind(@NonNull View view) {
    // Binds to a view tree that was already inflated from fra_main_01, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for fra_main_01 for the given
    // view.
    return (FraMain01Binding)bind(component, view, R.layout.fra_main_01);
  }
}

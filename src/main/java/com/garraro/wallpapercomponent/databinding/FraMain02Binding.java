/*
 * Base binding for the fra_main_02 layout. It keeps typed references to eight views plus a
 * bindable click listener, and offers static factories that inflate that layout or bind an
 * existing tree. Every factory ends in the library's inflateInternal or bind with
 * R.layout.fra_main_02 and casts the result to this type, so the concrete subclass returned
 * decides how the listener reaches the views.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gyjc.funwidgets.R;
import com.viterbi.common.widget.view.StatusBarView;
import com.garraro.wallpapercomponent.widget.fontview.YouSheHaoShenTiFontView;

public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YouSheHaoShenTiFontView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass must pass views in exactly this order. view3 and view4 share the View type, so
   * swapping them would compile and bind the wrong views.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, YouSheHaoShenTiFontView imageView, ImageView imageView2,
      ConstraintLayout llSearch, RecyclerView rv, StatusBarView statusBarView, View view3,
      View view4) {
    // The subclass passes 0 for _localFieldCount because no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.llSearch = llSearch;
    this.rv = rv;
    this.statusBarView = statusBarView;
    this.view3 = view3;
    this.view4 = view4;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the library mapping fra_main_02 to this binding class.
    return (FraMain02Binding)inflateInternal(inflater, R.layout.fra_main_02, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (FraMain02Binding)inflateInternal(inflater, R.layout.fra_main_02, null, false, component);
  }

  @NonNull
  public static FraMain02Binding bind(@NonNull View view) {
    // Binds a tree already inflated from fra_main_02, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the given view.
    return (FraMain02Binding)bind(component, view, R.layout.fra_main_02);
  }
}

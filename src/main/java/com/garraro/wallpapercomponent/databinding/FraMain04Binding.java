/*
 * Exposes the fra_main_04 layout as typed fields: a FrameLayout container, nine TextViews and one
 * bindable click listener. The constructor only stores the views it receives, so which view lands
 * in which field depends entirely on the argument order the subclass uses. Instances come from
 * inflate or bind, which look the layout up through the default binding component.
 * setOnClickListener is abstract, and the subclass chooses which of the views receive the
 * listener.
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

public abstract class FraMain04Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView llBeautiful;

  @NonNull
  public final android.widget.TextView llCrop;

  @NonNull
  public final android.widget.TextView llGraffiti;

  @NonNull
  public final android.widget.TextView llPuzzle;

  @NonNull
  public final android.widget.TextView llSearch;

  @NonNull
  public final android.widget.TextView toolFour;

  @NonNull
  public final android.widget.TextView toolOne;

  @NonNull
  public final android.widget.TextView toolThree;

  @NonNull
  public final android.widget.TextView toolTwo;

  /**
   * Written only by the subclass's setOnClickListener, and null until one is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected FraMain04Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView llBeautiful, android.widget.TextView llCrop, android.widget.TextView llGraffiti, android.widget.TextView llPuzzle, android.widget.TextView llSearch, android.widget.TextView toolFour, android.widget.TextView toolOne, android.widget.TextView toolThree, android.widget.TextView toolTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBeautiful = llBeautiful;
    this.llCrop = llCrop;
    this.llGraffiti = llGraffiti;
    this.llPuzzle = llPuzzle;
    this.llSearch = llSearch;
    this.toolFour = toolFour;
    this.toolOne = toolOne;
    this.toolThree = toolThree;
    this.toolTwo = toolTwo;
  }

  /**
   * FraMain04BindingImpl stores the listener here and schedules a rebind instead of touching the
   * views at once.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FraMain04Binding)inflateInternal(inflater, R.layout.fra_main_04, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain04Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraMain04Binding bind(@NonNull View view) {
    // Expects a view inflated from fra_main_04. The cast assumes the runtime returns this binding
    // type for that layout id.
    return (FraMain04Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fra_main_04);
  }
}

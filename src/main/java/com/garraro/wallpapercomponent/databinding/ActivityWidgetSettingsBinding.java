/*
 * Exposes the two frame containers of the activity_widget_settings layout as typed fields and
 * keeps one bindable click listener. Static inflate and bind go through ViewDataBinding with the
 * default binding component. The concrete subclass for this layout fills the fields and tracks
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

public abstract class ActivityWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Written by the subclass setter and read during binding passes; null until a listener is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityWidgetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Implementations store the listener, mark it dirty and queue a rebind instead of applying it at
   * once.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityWidgetSettingsBinding)inflateInternal(inflater, R.layout.activity_widget_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View view) {
    // Binds views already inflated from activity_widget_settings; the layout id selects the
    // binding class.
    return (ActivityWidgetSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_widget_settings);
  }
}

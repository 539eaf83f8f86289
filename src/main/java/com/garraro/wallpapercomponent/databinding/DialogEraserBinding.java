/*
 * Gives typed access to the views of the dialog_eraser layout, a SeekBar and a TextView, plus one
 * bindable click-listener variable. Callers get an instance only through inflate or bind. Both
 * look the layout up through the default binding component. The concrete subclass decides how a
 * listener passed to setOnClickListener reaches the views.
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

public abstract class DialogEraserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView tvProgress;

  /**
   * Holds the listener last passed to setOnClickListener. It stays null until one is set, and
   * getOnClickListener only reads it back.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected DialogEraserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.SeekBar seekBar, android.widget.TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogEraserBinding)inflateInternal(inflater, R.layout.dialog_eraser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEraserBinding bind(@NonNull View view) {
    return (DialogEraserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_eraser);
  }
}

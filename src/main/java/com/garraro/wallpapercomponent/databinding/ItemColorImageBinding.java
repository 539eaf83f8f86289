/*
 * Binding entry points for item_color_image that expose four child views as final public fields:
 * an ImageView, a LinearLayout, a TextView and a ShapeView. The protected constructor takes those
 * views from the concrete subclass and stores each once. inflate builds the layout from its
 * resource and bind wraps a view already inflated from it; both use DataBindingUtil's default
 * component and cast the result to this type.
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

public abstract class ItemColorImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final com.hjq.shape.view.ShapeView view;

  /**
   * The parameter order is image, llBottom, tvText, view, but the subclass fills them from
   * bindings slots 2, 3, 4 and 1, so the two orders must be changed together.
   */
  protected ItemColorImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.LinearLayout llBottom, android.widget.TextView tvText, com.hjq.shape.view.ShapeView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llBottom = llBottom;
    this.tvText = tvText;
    this.view = view;
  }

  @NonNull
  public static ItemColorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemColorImageBinding)inflateInternal(inflater, R.layout.item_color_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorImageBinding bind(@NonNull View view) {
    // Expects a view inflated from item_color_image; nothing is inflated here.
    return (ItemColorImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_color_image);
  }
}

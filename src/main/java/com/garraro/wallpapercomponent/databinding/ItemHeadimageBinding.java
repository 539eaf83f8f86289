/*
 * Binding entry points for item_headimage that expose one ImageView as the public image field. The
 * concrete subclass supplies that view to the protected constructor, which stores it once. inflate
 * creates the layout from its resource, and bind wraps a view already inflated from it. Both use
 * DataBindingUtil's default component and cast the result to this type.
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

public abstract class ItemHeadimageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  protected ItemHeadimageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once, so the field always refers to the view mapped at construction.
    this.image = image;
  }

  @NonNull
  public static ItemHeadimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemHeadimageBinding)inflateInternal(inflater, R.layout.item_headimage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeadimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, and the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadimageBinding bind(@NonNull View view) {
    // No inflation happens; the given view must come from item_headimage.
    return (ItemHeadimageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_headimage);
  }
}

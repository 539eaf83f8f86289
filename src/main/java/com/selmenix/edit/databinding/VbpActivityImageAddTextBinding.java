/*
 * Declares the views of the image-add-text layout as public fields, along with one bindable click
 * listener and the inflate and bind entry points. Those entry points pass the layout id and
 * default component to ViewDataBinding. The subclass constructor supplies each view from its
 * mapped slots. The abstract setOnClickListener is where a listener is stored and the rebind
 * scheduled, and getOnClickListener only reads the stored value.
 */
package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpActivityImageAddTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.FrameLayout flCanvas;

  @NonNull
  public final android.widget.TextView ivAdd;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColor;

  @NonNull
  public final com.xiaopo.flying.sticker.StickerView stickersLayout;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Views arrive already cast from the mapped slots; the view fields are final, so they are fixed
   * after construction.
   */
  protected VbpActivityImageAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etContent, android.widget.FrameLayout flCanvas, android.widget.TextView ivAdd, android.widget.ImageView ivImg, android.widget.ImageView ivTitleBack, androidx.recyclerview.widget.RecyclerView rvColor, com.xiaopo.flying.sticker.StickerView stickersLayout, android.widget.TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flCanvas = flCanvas;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.ivTitleBack = ivTitleBack;
    this.rvColor = rvColor;
    this.stickersLayout = stickersLayout;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityImageAddTextBinding)inflateInternal(inflater, R.layout.vbp_activity_image_add_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageAddTextBinding bind(@NonNull View view) {
    return (VbpActivityImageAddTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_add_text);
  }
}

/*
 * Declares the sticker layout's view fields and one bindable click listener, plus inflate and bind
 * helpers that use DataBindingUtil's default component for that layout. The constructor stores
 * views already found by the caller. Subclasses implement setOnClickListener to store the listener
 * and apply it to the views, and getOnClickListener returns the stored value without side effects.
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

public abstract class VbpActivityImageStickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * The image stickers are placed over. The subclass's bindings do not give it the click listener.
   */
  @NonNull
  public final android.widget.ImageView vbpIvImg;

  /**
   * The three sticker thumbnails share the single listener with the title views. A listener must
   * tell them apart by the clicked view.
   */
  @NonNull
  public final android.widget.ImageView vbpSticker1;

  @NonNull
  public final android.widget.ImageView vbpSticker2;

  @NonNull
  public final android.widget.ImageView vbpSticker3;

  /**
   * Sticker editing surface from the com.xiaopo.flying.sticker library. It is not wired to the
   * click listener by the bindings.
   */
  @NonNull
  public final com.xiaopo.flying.sticker.StickerView vbpStickerView;

  /**
   * Last value given to setOnClickListener, or null before any call.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Each view field is final and set once here, so later changes go through the listener only.
   */
  protected VbpActivityImageStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBack, android.widget.TextView tvTitleRight, android.widget.ImageView vbpIvImg, android.widget.ImageView vbpSticker1, android.widget.ImageView vbpSticker2, android.widget.ImageView vbpSticker3, com.xiaopo.flying.sticker.StickerView vbpStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitleRight = tvTitleRight;
    this.vbpIvImg = vbpIvImg;
    this.vbpSticker1 = vbpSticker1;
    this.vbpSticker2 = vbpSticker2;
    this.vbpSticker3 = vbpSticker3;
    this.vbpStickerView = vbpStickerView;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the fixed sticker layout. The cast depends on that layout producing this binding
    // type.
    return (VbpActivityImageStickerBinding)inflateInternal(inflater, R.layout.vbp_activity_image_sticker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attach, so the caller must place the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageStickerBinding bind(@NonNull View view) {
    // Binds a view already inflated from the sticker layout. The layout id selects the binding
    // class.
    return (VbpActivityImageStickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_sticker);
  }
}

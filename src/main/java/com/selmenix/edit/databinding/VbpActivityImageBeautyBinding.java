/*
 * Declares the image-beauty layout's views as public fields, including three seek bars, along with
 * one bindable click listener. It also supplies inflate and bind methods that pass the layout id
 * and default component to ViewDataBinding and cast the result to this type. A subclass supplies
 * the views through the constructor and must implement setOnClickListener to store the listener,
 * which getOnClickListener then reads.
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

public abstract class VbpActivityImageBeautyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImgEdit;

  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.SeekBar seekBar02;

  @NonNull
  public final android.widget.SeekBar seekBar03;

  @NonNull
  public final android.widget.SeekBar seekbar;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Each view parameter is stored in a final field, so the references cannot change after
   * construction.
   */
  protected VbpActivityImageBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImgEdit, android.widget.ImageView ivTitleBack, android.widget.SeekBar seekBar02, android.widget.SeekBar seekBar03, android.widget.SeekBar seekbar, android.widget.TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgEdit = ivImgEdit;
    this.ivTitleBack = ivTitleBack;
    this.seekBar02 = seekBar02;
    this.seekBar03 = seekBar03;
    this.seekbar = seekbar;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return (VbpActivityImageBeautyBinding)inflateInternal(inflater, R.layout.vbp_activity_image_beauty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageBeautyBinding bind(@NonNull View view) {
    return (VbpActivityImageBeautyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_beauty);
  }
}

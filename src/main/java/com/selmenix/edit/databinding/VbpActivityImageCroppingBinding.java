/*
 * Declares the typed view fields and one bindable click listener for the cropping layout. It also
 * provides static entry points that inflate that layout, or attach to it, through
 * DataBindingUtil's default component. Subclasses pass in views already resolved from the layout,
 * and must implement setOnClickListener to store the listener and push it to the views.
 * getOnClickListener only reads the stored field.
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

public abstract class VbpActivityImageCroppingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * The cropping widget itself. It is never handed the click listener by the subclass's bindings,
   * only the title and ratio views are.
   */
  @NonNull
  public final com.selmenix.edit.widget.view.CropView vbpCrop;

  @NonNull
  public final android.widget.TextView vbpRatio11;

  @NonNull
  public final android.widget.TextView vbpRatio169;

  @NonNull
  public final android.widget.TextView vbpRatio34;

  @NonNull
  public final android.widget.TextView vbpRatioFree;

  /**
   * Holds the last listener given to setOnClickListener, and is null until one is set. It is
   * marked bindable so property-change notifications can be raised for it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The views arrive already found in the inflated tree. All fields are final, so they cannot be
   * swapped after construction.
   */
  protected VbpActivityImageCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBack, android.widget.TextView tvTitleRight, com.selmenix.edit.widget.view.CropView vbpCrop, android.widget.TextView vbpRatio11, android.widget.TextView vbpRatio169, android.widget.TextView vbpRatio34, android.widget.TextView vbpRatioFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitleRight = tvTitleRight;
    this.vbpCrop = vbpCrop;
    this.vbpRatio11 = vbpRatio11;
    this.vbpRatio169 = vbpRatio169;
    this.vbpRatio34 = vbpRatio34;
    this.vbpRatioFree = vbpRatioFree;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the fixed cropping layout and casts the result. This depends on the layout being a
    // data binding layout whose binding class is this type.
    return (VbpActivityImageCroppingBinding)inflateInternal(inflater, R.layout.vbp_activity_image_cropping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageCroppingBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for a view already inflated
    // from the cropping layout.
    return (VbpActivityImageCroppingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_cropping);
  }
}

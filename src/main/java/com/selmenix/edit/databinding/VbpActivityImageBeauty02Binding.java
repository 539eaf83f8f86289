/*
 * Declares the image-beauty-02 layout's views as public fields, along with three bindable values:
 * a checked index and two listeners. The subclass constructor supplies the views, and each
 * abstract setter is implemented there to store a value, flag it and schedule a rebind. The
 * getters read the stored fields, and the static inflate and bind methods pass the layout id and
 * default component to ViewDataBinding.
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

public abstract class VbpActivityImageBeauty02Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImgEdit;

  @NonNull
  public final android.widget.TextView ivTitleRight;

  @NonNull
  public final android.widget.RadioButton radiobuttonThree;

  @NonNull
  public final android.widget.RadioButton radiobuttonTwo;

  @NonNull
  public final android.widget.SeekBar seekbar;

  /**
   * Selects which radio button is checked when bound: 1 checks radiobuttonTwo, 2 checks
   * radiobuttonThree, and any other value unchecks both.
   */
  @Bindable
  protected int mCheckedIndex;

  /**
   * Shared by radiobuttonTwo and radiobuttonThree when bound.
   */
  @Bindable
  protected android.widget.CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Bound only to ivTitleRight.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected VbpActivityImageBeauty02Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImgEdit, android.widget.TextView ivTitleRight, android.widget.RadioButton radiobuttonThree, android.widget.RadioButton radiobuttonTwo, android.widget.SeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgEdit = ivImgEdit;
    this.ivTitleRight = ivTitleRight;
    this.radiobuttonThree = radiobuttonThree;
    this.radiobuttonTwo = radiobuttonTwo;
    this.seekbar = seekbar;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setCheckedIndex(int CheckedIndex);

  public int getCheckedIndex() {
    // Returns the last index set, or 0 before any call.
    return mCheckedIndex;
  }

  public abstract void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener);

  @Nullable
  public android.widget.CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    // Returns null until a listener is set.
    return mOnCheckedChangeListener;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageBeauty02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return (VbpActivityImageBeauty02Binding)inflateInternal(inflater, R.layout.vbp_activity_image_beauty_02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageBeauty02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageBeauty02Binding bind(@NonNull View view) {
    return (VbpActivityImageBeauty02Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_beauty_02);
  }
}

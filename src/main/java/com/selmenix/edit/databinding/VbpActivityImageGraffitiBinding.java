/*
 * Declares the graffiti layout's view fields and one bindable click listener. It offers inflate
 * and bind helpers that go through DataBindingUtil's default component for that fixed layout. The
 * constructor only stores the views it is given. Pushing the listener to views is left to
 * subclasses through setOnClickListener, while getOnClickListener returns the stored value.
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

public abstract class VbpActivityImageGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * The drawing surface. The subclass's bindings do not give it the click listener.
   */
  @NonNull
  public final com.selmenix.edit.widget.view.GraffitiView vbpGraffiti;

  /**
   * Color choices are shown in this list. Its adapter and item clicks are not set up by the
   * bindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vbpRvColor;

  @NonNull
  public final android.widget.TextView vbpUndo;

  /**
   * The listener last given to setOnClickListener, or null before any call. Reading it through the
   * getter does not touch the views.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * All view fields are final and set once here from views already resolved by the caller.
   */
  protected VbpActivityImageGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTitleBack, android.widget.TextView tvTitleRight, com.selmenix.edit.widget.view.GraffitiView vbpGraffiti, androidx.recyclerview.widget.RecyclerView vbpRvColor, android.widget.TextView vbpUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitleRight = tvTitleRight;
    this.vbpGraffiti = vbpGraffiti;
    this.vbpRvColor = vbpRvColor;
    this.vbpUndo = vbpUndo;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbpActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the fixed graffiti layout. The cast relies on that layout producing this binding
    // type.
    return (VbpActivityImageGraffitiBinding)inflateInternal(inflater, R.layout.vbp_activity_image_graffiti, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityImageGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the caller is responsible for placing the returned root
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityImageGraffitiBinding bind(@NonNull View view) {
    // Binds a view already inflated from the graffiti layout. The layout id selects the binding
    // class.
    return (VbpActivityImageGraffitiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_image_graffiti);
  }
}

/*
 * Binding base for the second jigsaw layout. It has no view fields or variables and only offers
 * inflate and bind entry points through DataBindingUtil's default component.
 */
package com.selmenix.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.R;

public abstract class VbpActivityJigsawLayout02Binding extends ViewDataBinding {
  protected VbpActivityJigsawLayout02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityJigsawLayout02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the fixed jigsaw layout 02. The cast relies on that layout producing this binding
    // type.
    return (VbpActivityJigsawLayout02Binding)inflateInternal(inflater, R.layout.vbp_activity_jigsaw_layout_02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityJigsawLayout02Binding inflate(@NonNull LayoutInflater inflater) {
    // Does not attach to any parent, so the caller places the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityJigsawLayout02Binding bind(@NonNull View view) {
    // The layout id selects the binding class for a view already inflated from this layout.
    return (VbpActivityJigsawLayout02Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_jigsaw_layout_02);
  }
}

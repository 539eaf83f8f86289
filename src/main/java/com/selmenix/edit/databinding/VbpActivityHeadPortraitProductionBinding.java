/*
 * Typed access to the vbp_activity_head_portrait_production layout, with no view fields or
 * variables beyond ViewDataBinding. inflate and bind both pass the layout id and DataBindingUtil's
 * default component to the base class and cast what comes back to this type.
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

public abstract class VbpActivityHeadPortraitProductionBinding extends ViewDataBinding {
  protected VbpActivityHeadPortraitProductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VbpActivityHeadPortraitProductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (VbpActivityHeadPortraitProductionBinding)inflateInternal(inflater, R.layout.vbp_activity_head_portrait_production, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbpActivityHeadPortraitProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbpActivityHeadPortraitProductionBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout elsewhere.
    return (VbpActivityHeadPortraitProductionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vbp_activity_head_portrait_production);
  }
}

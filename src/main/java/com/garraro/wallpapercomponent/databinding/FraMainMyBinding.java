/*
 * Exposes the fra_main_my layout as typed fields: nine TextViews, a SwitchCompat and one bindable
 * click listener. The constructor only stores the views it is given, so the subclass's argument
 * order decides which view each field holds. inflate and bind resolve the layout through the
 * default binding component. The subclass implements setOnClickListener to pass the listener to
 * some of the views.
 */
package com.garraro.wallpapercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyjc.funwidgets.R;

public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView llMineAboutUs;

  @NonNull
  public final android.widget.TextView llMineClear;

  @NonNull
  public final android.widget.TextView llMineCollect;

  @NonNull
  public final android.widget.TextView llMineHistory;

  @NonNull
  public final android.widget.TextView llMineMessage;

  @NonNull
  public final android.widget.TextView llMineTiaokuan;

  @NonNull
  public final android.widget.TextView llMineYinsi;

  @NonNull
  public final android.widget.TextView llYinsiSetting;

  /**
   * The only field that is not a TextView.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat stGxh;

  @NonNull
  public final android.widget.TextView tvCache;

  /**
   * Last listener given to setOnClickListener. It stays null until one is set, and
   * getOnClickListener returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView llMineAboutUs, android.widget.TextView llMineClear, android.widget.TextView llMineCollect, android.widget.TextView llMineHistory, android.widget.TextView llMineMessage, android.widget.TextView llMineTiaokuan, android.widget.TextView llMineYinsi, android.widget.TextView llYinsiSetting, androidx.appcompat.widget.SwitchCompat stGxh, android.widget.TextView tvCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMineAboutUs = llMineAboutUs;
    this.llMineClear = llMineClear;
    this.llMineCollect = llMineCollect;
    this.llMineHistory = llMineHistory;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
    this.tvCache = tvCache;
  }

  /**
   * FraMainMyBindingImpl stores the listener and schedules a rebind, and the views receive it when
   * bindings are executed.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FraMainMyBinding)inflateInternal(inflater, R.layout.fra_main_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraMainMyBinding bind(@NonNull View view) {
    // The view must come from fra_main_my for the cast to this binding type to hold.
    return (FraMainMyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fra_main_my);
  }
}

/*
 * Declares the disclaimer layout's binding: three views, one `option` variable, and factories that
 * inflate or bind the layout `lib_premium_rennenex_layout_disclaimer`. Writing the variable and
 * filling the views is left to the subclass that implements `setOption`.
 */
package com.rennenex.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.R;

public abstract class LibPremiumRennenexLayoutDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewInfo;

  @NonNull
  public final TextView textViewDisclaimerInfo;

  @NonNull
  public final TextView textViewDisclaimerTitle;

  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * `_localFieldCount` is the number of observable slots the subclass will register for the fields
   * it watches.
   */
  protected LibPremiumRennenexLayoutDisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewInfo, TextView textViewDisclaimerInfo,
      TextView textViewDisclaimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewInfo = appCompatImageViewInfo;
    this.textViewDisclaimerInfo = textViewDisclaimerInfo;
    this.textViewDisclaimerTitle = textViewDisclaimerTitle;
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumRennenexLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. The deprecated four-argument form takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_rennenex_layout_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumRennenexLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_rennenex_layout_disclaimer, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static LibPremiumRennenexLayoutDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumRennenexLayoutDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (LibPremiumRennenexLayoutDisclaimerBinding)bind(component, view, R.layout.lib_premium_rennenex_layout_disclaimer);
  }
}

/*
 * Inflates or attaches the purchase-option card layout and exposes one bindable variable, the
 * PremiumOptionBinding that the card shows. Every inflate and bind overload ends at the same
 * layout resource. The overloads without a component argument pass DataBindingUtil's default
 * binding component to their deprecated counterparts, which take the component explicitly. Callers
 * obtain an instance here, then hand it an option through setOption, and getOption reads back
 * whatever the field holds.
 */
package com.rennenex.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.R;

/**
 * Base type for one purchase option card. It holds no view fields, since the card and its price
 * text are bound only through the option variable.
 */
public abstract class LibPremiumRennenexItemPurchaseBinding extends ViewDataBinding {
  @Bindable
  protected PremiumOptionBinding mOption;

  protected LibPremiumRennenexItemPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumRennenexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated card is added to root; with false, root only supplies
    // layout parameters for the card's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumRennenexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated unattached and without parent layout parameters,
    // and the caller must add its root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_item_purchase, null, false, component);
  }

  public static LibPremiumRennenexItemPurchaseBinding bind(@NonNull View view) {
    // Uses the default component, so this works only on a view inflated from
    // lib_premium_rennenex_item_purchase.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumRennenexItemPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type fails.
    return (LibPremiumRennenexItemPurchaseBinding)bind(component, view, R.layout.lib_premium_rennenex_item_purchase);
  }
}

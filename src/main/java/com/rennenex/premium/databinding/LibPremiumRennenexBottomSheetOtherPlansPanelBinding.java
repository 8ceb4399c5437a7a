/*
 * Gives callers a typed handle on the other plans bottom sheet layout. It holds the three included
 * card bindings, which the constructor sets once, and the option values that the generated
 * subclass writes and the getters read back. Static factories either inflate the layout or attach
 * to a view already inflated from it. Callers create the handle through inflate or bind, then pass
 * each plan's option to its setter, and the subclass pushes each value into the matching card.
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
 * Base type for the other plans bottom sheet: one included purchase card per plan, each fed by
 * its own option variable.
 */
public abstract class LibPremiumRennenexBottomSheetOtherPlansPanelBinding extends ViewDataBinding {
  @NonNull
  public final LibPremiumRennenexItemPurchaseBinding itemPurchaseMonth;

  @NonNull
  public final LibPremiumRennenexItemPurchaseBinding itemPurchaseWeek;

  @NonNull
  public final LibPremiumRennenexItemPurchaseBinding itemPurchaseYear;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * Called by the generated subclass, which passes the card bindings it found in the inflated
   * tree. Marking each card as contained makes this binding its parent, so a rebind the card
   * requests runs as part of this binding's pass.
   */
  protected LibPremiumRennenexBottomSheetOtherPlansPanelBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LibPremiumRennenexItemPurchaseBinding itemPurchaseMonth,
      LibPremiumRennenexItemPurchaseBinding itemPurchaseWeek,
      LibPremiumRennenexItemPurchaseBinding itemPurchaseYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPurchaseMonth = itemPurchaseMonth;
    setContainedBinding(this.itemPurchaseMonth);
    this.itemPurchaseWeek = itemPurchaseWeek;
    setContainedBinding(this.itemPurchaseWeek);
    this.itemPurchaseYear = itemPurchaseYear;
    setContainedBinding(this.itemPurchaseYear);
  }

  /**
   * The subclass implements this setter: it stores the value, marks it dirty and schedules a
   * rebind. The getter below returns the last stored value, which is null until a setter has run.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, the root only
   * supplies layout parameters.
   */
  @NonNull
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumRennenexBottomSheetOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type fails.
    return (LibPremiumRennenexBottomSheetOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel);
  }
}

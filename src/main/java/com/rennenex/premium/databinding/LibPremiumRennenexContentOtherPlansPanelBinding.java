/*
 * Gives callers a typed handle on the other plans content layout. It holds public references to
 * the two images, the free trial text view and the two included bindings, all filled once through
 * the constructor. It also keeps stored values for one option, three plan options and three
 * details, each with an abstract setter for the generated subclass and a getter that returns the
 * stored value. Static inflate and bind methods create the handle from a layout inflater or from a
 * view already inflated from this layout.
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

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.R;

/**
 * Upper part of the other plans panel: close and logo images, the included details and
 * disclaimer layouts and the free trial button. The week, month and year options are declared
 * here too but no view uses them; the bottom sheet shows those.
 */
public abstract class LibPremiumRennenexContentOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * The close and logo images are found by id only; no expression sets anything on them.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  @NonNull
  public final AppCompatImageView appCompatImageViewLogo;

  @NonNull
  public final LibPremiumRennenexLayoutDetailsBinding layoutDetails;

  @NonNull
  public final LibPremiumRennenexLayoutDisclaimerBinding layoutDisclaimer;

  @NonNull
  public final TextView textViewTryFreeTrial;

  /**
   * The option the panel acts on. Unlike the three plan options, the subclass feeds it into the
   * disclaimer include and the free trial button.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * The subclass passes each detail to the matching setter of the details include.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  /**
   * Called by the generated subclass with the views it found in the tree. Only the two includes
   * are marked contained, which makes this binding their parent so their rebind requests run in
   * this binding's pass. The images and the text view are plain views.
   */
  protected LibPremiumRennenexContentOtherPlansPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, LibPremiumRennenexLayoutDetailsBinding layoutDetails,
      LibPremiumRennenexLayoutDisclaimerBinding layoutDisclaimer, TextView textViewTryFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.layoutDetails = layoutDetails;
    setContainedBinding(this.layoutDetails);
    this.layoutDisclaimer = layoutDisclaimer;
    setContainedBinding(this.layoutDisclaimer);
    this.textViewTryFreeTrial = textViewTryFreeTrial;
  }

  /**
   * The subclass implements each setter below. Each getter returns null until the matching setter
   * has run.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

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

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, the root only
   * supplies layout parameters.
   */
  @NonNull
  public static LibPremiumRennenexContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_content_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumRennenexContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static LibPremiumRennenexContentOtherPlansPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_content_other_plans_panel, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static LibPremiumRennenexContentOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumRennenexContentOtherPlansPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast to this type fails.
    return (LibPremiumRennenexContentOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_rennenex_content_other_plans_panel);
  }
}

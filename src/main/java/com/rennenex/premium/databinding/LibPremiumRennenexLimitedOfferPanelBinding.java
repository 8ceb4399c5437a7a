/*
 * Declares the limited-offer panel's binding. It holds the panel's views, the details and
 * disclaimer layouts included within it as their own bindings, and four variables: one option and
 * three details. The constructor stores every view and links both included bindings to this one.
 * The inflate and bind factories all resolve to the layout
 * `lib_premium_rennenex_limited_offer_panel`. Setting the variables and passing them on to the
 * included bindings is left to the subclass.
 */
package com.rennenex.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.R;

public abstract class LibPremiumRennenexLimitedOfferPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewClose;

  @NonNull
  public final AppCompatImageView appCompatImageViewLogo;

  @NonNull
  public final Guideline guidelineFooter;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * A nested binding for the included details layout. Its own detail variables are set through it,
   * separately from the ones held here.
   */
  @NonNull
  public final LibPremiumRennenexLayoutDetailsBinding layoutDetails;

  /**
   * A nested binding for the included disclaimer layout, whose own option variable decides the
   * disclaimer text.
   */
  @NonNull
  public final LibPremiumRennenexLayoutDisclaimerBinding layoutDisclaimer;

  @NonNull
  public final TextView textViewCancelAnytime;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewTryFreeTrial;

  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * The three details are separate variables, each with its own abstract setter, so a subclass can
   * react to each one on its own.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  /**
   * `_localFieldCount` is the number of observable slots the subclass will register. The views
   * arrive in the order the subclass reads them from its bindings array.
   */
  protected LibPremiumRennenexLimitedOfferPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewClose,
      AppCompatImageView appCompatImageViewLogo, Guideline guidelineFooter,
      Guideline guidelineHeader, Guideline guidelineLeft, Guideline guidelineRight,
      LibPremiumRennenexLayoutDetailsBinding layoutDetails,
      LibPremiumRennenexLayoutDisclaimerBinding layoutDisclaimer, TextView textViewCancelAnytime,
      TextView textViewPrivacyPolicy, TextView textViewTermsOfUse, TextView textViewTryFreeTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.layoutDetails = layoutDetails;
    // Makes this binding the container of the details binding, so rebind requests from the
    // included layout go through this parent.
    setContainedBinding(this.layoutDetails);
    this.layoutDisclaimer = layoutDisclaimer;
    // The disclaimer binding is linked the same way, so both included layouts share this binding's
    // rebind cycle.
    setContainedBinding(this.layoutDisclaimer);
    this.textViewCancelAnytime = textViewCancelAnytime;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
  }

  /**
   * Each setter is abstract. The subclass decides which dirty bits it sets and whether it forwards
   * the value to an included binding.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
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

  @NonNull
  public static LibPremiumRennenexLimitedOfferPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, using the default component. The caller must
    // place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumRennenexLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_limited_offer_panel, null, false, component);
  }

  @NonNull
  public static LibPremiumRennenexLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach choice through to the four-argument form, using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumRennenexLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` is still used for layout parameters but the view is not
    // added to it.
    return ViewDataBinding.<LibPremiumRennenexLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_rennenex_limited_offer_panel, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this panel layout.
   */
  public static LibPremiumRennenexLimitedOfferPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumRennenexLimitedOfferPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this panel layout.
    return (LibPremiumRennenexLimitedOfferPanelBinding)bind(component, view, R.layout.lib_premium_rennenex_limited_offer_panel);
  }
}

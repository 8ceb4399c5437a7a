/*
 * Declares the abstract binding for the other-plans panel layout: two included bindings, seven
 * bindable variables with getters, and static factories that inflate or bind the layout. The
 * setters are abstract, so a value reaches the views only through the concrete subclass, which
 * flags it dirty and later forwards it into the included bindings. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * do the inflating or binding.
 */
package com.rennenex.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;

public abstract class LibPremiumRennenexOtherPlansPanelBinding extends ViewDataBinding {
    @NonNull
    public final LibPremiumRennenexBottomSheetOtherPlansPanelBinding layoutBottomSheet;
    @NonNull
    public final LibPremiumRennenexContentOtherPlansPanelBinding layoutConversationPanelContent;
    // variables
    @Bindable
    protected PremiumDetailBinding mDetail1;
    @Bindable
    protected PremiumDetailBinding mDetail2;
    @Bindable
    protected PremiumDetailBinding mDetail3;
    @Bindable
    protected PremiumOptionBinding mOptionMonth;
    @Bindable
    protected PremiumOptionBinding mOptionWeek;
    @Bindable
    protected PremiumOptionBinding mOptionYear;
    @Bindable
    protected PremiumOptionBinding mOptionYearTrial;

    protected LibPremiumRennenexOtherPlansPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LibPremiumRennenexBottomSheetOtherPlansPanelBinding layoutBottomSheet
        , LibPremiumRennenexContentOtherPlansPanelBinding layoutConversationPanelContent
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2,
        // one for each included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottomSheet = layoutBottomSheet;
        // Each included binding is marked as contained right after it is assigned, which makes
        // this binding its parent.
        setContainedBinding(this.layoutBottomSheet);
        this.layoutConversationPanelContent = layoutConversationPanelContent;
        setContainedBinding(this.layoutConversationPanelContent);
    }
    /**
     * The concrete setter flags the value dirty and requests a rebind, while the getter below only
     * returns the stored field, so it shows the last value set even before the views are updated.
     */
    public abstract void setDetail1(@Nullable PremiumDetailBinding Detail1);
    @Nullable
    public PremiumDetailBinding getDetail1() {
        return mDetail1;
    }
    public abstract void setDetail2(@Nullable PremiumDetailBinding Detail2);
    @Nullable
    public PremiumDetailBinding getDetail2() {
        return mDetail2;
    }
    public abstract void setDetail3(@Nullable PremiumDetailBinding Detail3);
    @Nullable
    public PremiumDetailBinding getDetail3() {
        return mDetail3;
    }
    public abstract void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth);
    @Nullable
    public PremiumOptionBinding getOptionMonth() {
        return mOptionMonth;
    }
    public abstract void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek);
    @Nullable
    public PremiumOptionBinding getOptionWeek() {
        return mOptionWeek;
    }
    public abstract void setOptionYear(@Nullable PremiumOptionBinding OptionYear);
    @Nullable
    public PremiumOptionBinding getOptionYear() {
        return mOptionYear;
    }
    public abstract void setOptionYearTrial(@Nullable PremiumOptionBinding OptionYearTrial);
    @Nullable
    public PremiumOptionBinding getOptionYearTrial() {
        return mOptionYearTrial;
    }
    @NonNull
    public static LibPremiumRennenexOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibPremiumRennenexOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true
        // and returns the binding built for it; the cast depends on this layout ID producing this
        // binding type.
        return ((LibPremiumRennenexOtherPlansPanelBinding)androidx.databinding.ViewDataBinding.<LibPremiumRennenexOtherPlansPanelBinding>inflateInternal(inflater, com.rennenex.premium.R.layout.lib_premium_rennenex_other_plans_panel, root, attachToRoot, component));
    }
    @NonNull
    public static LibPremiumRennenexOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibPremiumRennenexOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the root view.
        return ((LibPremiumRennenexOtherPlansPanelBinding)androidx.databinding.ViewDataBinding.<LibPremiumRennenexOtherPlansPanelBinding>inflateInternal(inflater, com.rennenex.premium.R.layout.lib_premium_rennenex_other_plans_panel, null, false, component));
    }
    public static LibPremiumRennenexOtherPlansPanelBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component, through the deprecated
        // overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumRennenexOtherPlansPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of lib_premium_rennenex_other_plans_panel, because the result is
        // cast to this binding type.
        return (LibPremiumRennenexOtherPlansPanelBinding)bind(component, view, com.rennenex.premium.R.layout.lib_premium_rennenex_other_plans_panel);
    }
}

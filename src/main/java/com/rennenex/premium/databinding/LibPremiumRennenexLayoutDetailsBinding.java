/*
 * Holds the view references and three detail holders for a details layout, together with static
 * entry points that inflate that layout or attach to an already inflated view and return its
 * binding. A subclass locates the views and hands them to the constructor. The setters for the
 * three details are abstract, so the subclass decides how a new detail leads to a view refresh,
 * while the getters only return what the last setter stored.
 */
package com.rennenex.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LibPremiumRennenexLayoutDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    /**
     * The three images and the three size-aware text views pair up by number with detail1, detail2
     * and detail3.
     */
    @NonNull
    public final android.widget.ImageView imageViewDetail1;
    @NonNull
    public final android.widget.ImageView imageViewDetail2;
    @NonNull
    public final android.widget.ImageView imageViewDetail3;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail1;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail2;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail3;
    /**
     * Protected so subclass setters can store the value before asking for a rebind; null is
     * accepted.
     */
    @Bindable
    protected com.sellevex.premium.visual.PremiumDetailBinding mDetail1;
    @Bindable
    protected com.sellevex.premium.visual.PremiumDetailBinding mDetail2;
    @Bindable
    protected com.sellevex.premium.visual.PremiumDetailBinding mDetail3;

    /**
     * localFieldCount is the number of observable slots the subclass uses; each view argument
     * arrives already cast to its field's type.
     */
    protected LibPremiumRennenexLayoutDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineLeft, Guideline guidelineRight, android.widget.ImageView imageViewDetail1
        , android.widget.ImageView imageViewDetail2, android.widget.ImageView imageViewDetail3, com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail1
        , com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail2, com.sellevex.premium.visual.SizeAwareTextView sizeAwareTextSizeDetail3
        ) {
        // The base class is set up first, so the final view fields are assigned afterwards and are
        // available to the subclass once this constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageViewDetail1 = imageViewDetail1;
        this.imageViewDetail2 = imageViewDetail2;
        this.imageViewDetail3 = imageViewDetail3;
        this.sizeAwareTextSizeDetail1 = sizeAwareTextSizeDetail1;
        this.sizeAwareTextSizeDetail2 = sizeAwareTextSizeDetail2;
        this.sizeAwareTextSizeDetail3 = sizeAwareTextSizeDetail3;
    }
    /**
     * An implementation must store the value in mDetail1 for getDetail1 to return it; the same
     * holds for details 2 and 3.
     */
    public abstract void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1);
    @Nullable
    public com.sellevex.premium.visual.PremiumDetailBinding getDetail1() {
        return mDetail1;
    }
    public abstract void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2);
    @Nullable
    public com.sellevex.premium.visual.PremiumDetailBinding getDetail2() {
        return mDetail2;
    }
    public abstract void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3);
    @Nullable
    public com.sellevex.premium.visual.PremiumDetailBinding getDetail3() {
        return mDetail3;
    }
    @NonNull
    public static LibPremiumRennenexLayoutDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibPremiumRennenexLayoutDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout by its resource id with an explicitly given component and casts the
        // result to this binding type.
        return ViewDataBinding.inflateInternal(inflater, com.rennenex.premium.R.layout.lib_premium_rennenex_layout_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibPremiumRennenexLayoutDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent's layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibPremiumRennenexLayoutDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false for attachToRoot, so the returned view is detached until
        // the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, com.rennenex.premium.R.layout.lib_premium_rennenex_layout_details, null, false, bindingComponent);
    }
    public static LibPremiumRennenexLayoutDetailsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumRennenexLayoutDetailsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from this same details layout.
        return (LibPremiumRennenexLayoutDetailsBinding)bind(bindingComponent, view, com.rennenex.premium.R.layout.lib_premium_rennenex_layout_details);
    }
}

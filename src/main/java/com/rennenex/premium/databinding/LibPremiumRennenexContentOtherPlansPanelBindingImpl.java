/*
 * Pushes the content panel's variables into its views and includes. Each of the four active
 * setters stores its value, raises a dirty bit and schedules a rebind. executeBindings takes and
 * clears the bits under the lock, then uses bit masks to decide three things: which details to
 * hand to the details include, whether to give the option to the disclaimer include and rebuild
 * the free trial click listener, and whether to recompute the button's visibility from
 * option.enabled. That ObservableBoolean is watched through local field 2, so toggling it reruns
 * only the visibility step.
 */
package com.rennenex.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.BR;
import com.rennenex.premium.R;

/**
 * Binds the other plans content: detail1 to detail3 go into the details include, the option goes
 * into the disclaimer include and drives the free trial button's click listener and visibility.
 * optionWeek, optionMonth and optionYear are only stored.
 */
public class LibPremiumRennenexContentOtherPlansPanelBindingImpl extends LibPremiumRennenexContentOtherPlansPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: 0 is the root, 1 is the free trial text view, 2 and 3 are the two
        // includes, and 4 and 5 are the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the root at index 0. The disclaimer goes to slot 2 and the
        // details to slot 3, where mapBindings places their bindings.
        sIncludes.setIncludes(0,
                new String[]{"lib_premium_rennenex_layout_disclaimer", "lib_premium_rennenex_layout_details"},
                new int[]{2, 3},
                new int[]{R.layout.lib_premium_rennenex_layout_disclaimer,
                        R.layout.lib_premium_rennenex_layout_details});
        // The close and logo images have ids but no expressions, so they are found by id and land
        // in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageViewClose, 4);
        sViewsWithIds.put(R.id.appCompatImageViewLogo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings returns six entries, one per slot. The private constructor casts them by slot: 4
     * and 5 are the images, 3 the details, 2 the disclaimer and 1 the text view.
     */
    public LibPremiumRennenexContentOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibPremiumRennenexContentOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 layoutDetails, 1 layoutDisclaimer, 2
        // option.enabled. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBinding) bindings[3]
            , (com.rennenex.premium.databinding.LibPremiumRennenexLayoutDisclaimerBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the free trial text view carry bindings, so their data binding tags are
        // cleared; setRootTag then ties the root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first pass binds every view and include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all flag, and every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        layoutDisclaimer.invalidateAll();
        layoutDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either include has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDisclaimer.hasPendingBindings()) {
            return true;
        }
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type makes
        // the cast throw.
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((PremiumDetailBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((PremiumOptionBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((PremiumDetailBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((PremiumOptionBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((PremiumDetailBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail3(@Nullable PremiumDetailBinding Detail3) {
        // Each active setter stores the value first. It then raises its bit under the lock that
        // executeBindings uses to swap the bits out, notifies property callbacks and schedules a
        // rebind.
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable PremiumOptionBinding OptionYear) {
        // No expression reads this variable, so it raises no flag.
        this.mOptionYear = OptionYear;
    }
    @Override
    public void setDetail1(@Nullable PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    /**
     * Only stores the value, as setOptionYear does. No rebind is requested, and only
     * getOptionMonth sees the value.
     */
    @Override
    public void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
    }
    @Override
    public void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both includes, so their lifecycle-aware expressions observe with it.
        layoutDisclaimer.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 2 is the ObservableBoolean last registered from option.enabled. Its change
        // raises 0x4, and executeBindings reads that bit only through the 0xa4 mask.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetails((com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDisclaimer((com.rennenex.premium.databinding.LibPremiumRennenexLayoutDisclaimerBinding) object, fieldId);
            case 2 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDetails(com.rennenex.premium.databinding.LibPremiumRennenexLayoutDetailsBinding LayoutDetails, int fieldId) {
        // Only a whole-object change counts. Any other field id returns false, and then no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDisclaimer(com.rennenex.premium.databinding.LibPremiumRennenexLayoutDisclaimerBinding LayoutDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // raises its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int optionEnabledViewVISIBLEViewINVISIBLE = 0;
        boolean optionEnabledGet = false;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        android.view.View.OnClickListener optionOnClickAndroidViewViewOnClickListener = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;

        // 0xa4 covers option.enabled (0x4), option (0x20) and the catch-all (0x80).
        if ((dirtyFlags & 0xa4L) != 0) {

                // A null option leaves optionEnabled null. updateRegistration then drops the
                // listener on the previous option's flag.
                if (option != null) {
                    // read option.enabled
                    optionEnabled = option.enabled;
                }
                // Registers the current flag at local field 2, replacing any earlier one, so later
                // toggles reach onChangeOptionEnabled.
                updateRegistration(2, optionEnabled);

                // With no option or no flag, the value stays false and the button becomes
                // INVISIBLE, so it keeps its space in the layout. For example, option.enabled set
                // to true gives VISIBLE.
                if (optionEnabled != null) {
                    // read option.enabled.get()
                    optionEnabledGet = optionEnabled.get();
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(optionEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                optionEnabledViewVISIBLEViewINVISIBLE = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // The listener depends only on the option itself. A flag toggle alone (bit 0x4)
                // therefore skips this step, along with the click listener and disclaimer update
                // below.
                if ((dirtyFlags & 0xa0L) != 0) {

                        // Creates one OnClickListenerImpl when first needed and reuses it.
                        // setValue swaps in the new option, so the listener already on the button
                        // forwards to it.
                        if (option != null) {
                            // read (View.OnClickListener) (option::onClick)
                            optionOnClickAndroidViewViewOnClickListener = (((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option));
                        }
                }
        }

        // For example, after only setDetail2 the bits are 0x40. That matches 0xc0 but not 0x90,
        // 0x88, 0xa0 or 0xa4, so only the second detail is passed on and the option steps are
        // skipped.
        if ((dirtyFlags & 0x90L) != 0) {
            this.layoutDetails.setDetail1(detail1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.layoutDetails.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.layoutDetails.setDetail3(detail3);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.layoutDisclaimer.setOption(option);
            this.textViewTryFreeTrial.setOnClickListener(optionOnClickAndroidViewViewOnClickListener);
        }
        // Also reached for a flag toggle alone, since 0xa4 includes 0x4. For example, enabled
        // turning false sets the button INVISIBLE without touching its listener.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.textViewTryFreeTrial.setVisibility(optionEnabledViewVISIBLEViewINVISIBLE);
        }
        // Runs the includes' pending bindings after their variables have been set, so the new
        // values reach their views in this pass.
        executeBindingsOn(layoutDisclaimer);
        executeBindingsOn(layoutDetails);
    }
    /**
     * Adapts the option's onClick to a View.OnClickListener. It holds the last option passed to
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PremiumOptionBinding value;
        public OnClickListenerImpl setValue(PremiumOptionBinding value) {
            this.value = value;
            // Returning null for a null option lets the caller pass null to setOnClickListener,
            // which clears the button's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the option. The button holds this listener only after
            // setValue received a non-null option, and setValue is called only with a non-null
            // option.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDetails
        flag 1 (0x2L): layoutDisclaimer
        flag 2 (0x4L): option.enabled
        flag 3 (0x8L): detail3
        flag 4 (0x10L): detail1
        flag 5 (0x20L): option
        flag 6 (0x40L): detail2
        flag 7 (0x80L): null
        flag 8 (0x100L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

/*
 * Binds one purchase option to a card and its text view. The card is shown or hidden by the
 * option's enabled flag, passes clicks to the option, and its text gets the option's period and
 * price through a shared adapter. Setting the option, or a change in any of its three observables,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed, re-registering each
 * observable under a fixed slot so later changes reach onFieldChange.
 */
package com.rennenex.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;
import com.rennenex.premium.BR;
import com.rennenex.premium.RennenexBindingAdaptersKt;

public class LibPremiumRennenexItemPurchaseBindingImpl extends LibPremiumRennenexItemPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are located by their index in the bindings array rather than by id, so
        // neither map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;

    public LibPremiumRennenexItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into an array of two views: index 0 is the card at the root and index 1 is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LibPremiumRennenexItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching ids 0 to 2 used by onFieldChange and
        // by updateRegistration in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills in all views even before an
        // option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-refresh bit and is part of every mask
                // in executeBindings (0x18, 0x19, 0x1e), so it alone refreshes the listener, the
                // visibility and the price text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter, an observable change or invalidateAll means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the option variable is handled here; any other id changes nothing and returns
        // false.
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // The field is written outside the lock and only the dirty bit is set under it; bit 0x8 is
        // part of all three masks, so a new option refreshes the listener, visibility and price
        // text together.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of each updateRegistration call: 0 is
        // enabled, 1 is the period, 2 is the price; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPeriod((ObservableField<Period>) object, fieldId);
            case 2 :
                return onChangeOptionDetailedPrice((ObservableField<Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionEnabled(ObservableBoolean OptionEnabled, int fieldId) {
        // Only a whole-object change marks the flag; any other field id returns false and
        // schedules nothing. Bit 0x1 falls only in the visibility mask 0x19.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(ObservableField<Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in the price-text mask 0x1e, leaving the listener and
                    // visibility untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(ObservableField<Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 shares the price-text update with the period, because both values go
                    // to the same adapter call.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive while views
            // are being updated set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean optionEnabled = false;
        int optionEnabledVisibility = 0;
        com.sellevex.premium.visual.Period optionDetailedPeriod = null;
        // The option is read once into a local, so every update in this pass uses the same object
        // even if setOption runs meanwhile.
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        ObservableField<Period> optionDetailedPeriod1 = null;
        com.sellevex.premium.visual.Price optionDetailedPrice = null;
        View.OnClickListener optionOnClickAndroidViewViewOnClickListener = null;
        ObservableField<Price> optionDetailedPrice1 = null;
        ObservableBoolean optionEnabled1 = null;

        // 0x1f is the union of every input bit; each later mask is a subset of it, so with no bit
        // set nothing is read and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                        // With a null option the listener stays null and the card's click listener
                        // is cleared. One listener object is created and reused; setValue hands it
                        // back only for a non-null option.
                        if (option != null) {
                            // read option::onClick
                            optionOnClickAndroidViewViewOnClickListener = (((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option));
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (option != null) {
                            // read option.enabled
                            optionEnabled1 = option.enabled;
                        }
                        // Runs even when the option is null, so slot 0 follows the current
                        // option's enabled observable, or none.
                        updateRegistration(0, optionEnabled1);

                        // Without an option or its observable, optionEnabled stays false and the
                        // card becomes INVISIBLE, which keeps its layout space.
                        if (optionEnabled1 != null) {
                            // read option.enabled.get()
                            optionEnabled = optionEnabled1.get();
                        }
                        if ((dirtyFlags & 0x19L) != 0) {
                            if (optionEnabled) {
                                dirtyFlags |= 0x40L;
                            } else {
                                dirtyFlags |= 0x20L;
                            }
                        }

                        // read (option.enabled.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                        optionEnabledVisibility = ((optionEnabled) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                        if (option != null) {
                            // read option.detailedPeriod
                            optionDetailedPeriod1 = option.detailedPeriod;
                            // read option.detailedPrice
                            optionDetailedPrice1 = option.detailedPrice;
                        }
                        // Period and price share one dirty mask, so a change to either rereads and
                        // registers both.
                        updateRegistration(1, optionDetailedPeriod1);
                        updateRegistration(2, optionDetailedPrice1);

                        if (optionDetailedPeriod1 != null) {
                            // read option.detailedPeriod.get()
                            optionDetailedPeriod = optionDetailedPeriod1.get();
                        }
                        if (optionDetailedPrice1 != null) {
                            // read option.detailedPrice.get()
                            optionDetailedPrice = optionDetailedPrice1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(optionOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(optionEnabledVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Period and price may each be null when the option or its observable is missing; they
            // reach the adapter as they are.
            RennenexBindingAdaptersKt.setButtonPrice(this.mboundView1, optionDetailedPeriod, optionDetailedPrice);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The option that clicks are passed to; it is set only by setValue from executeBindings.
         */
        private PremiumOptionBinding value;
        public OnClickListenerImpl setValue(PremiumOptionBinding value) {
            this.value = value;
            // Returning null for a null option means no listener gets installed, so onClick is
            // reached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

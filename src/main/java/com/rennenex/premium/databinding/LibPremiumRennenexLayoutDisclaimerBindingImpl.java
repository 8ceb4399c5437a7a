/*
 * Fills the disclaimer text from the `option` object's observable price and observable period.
 * Both are passed to `setPremiumPanelMessage`, which decides the shown message. `setOption` and
 * the two observable callbacks set bits in `mDirtyFlags` and request a rebind. `executeBindings`
 * takes and clears those bits, re-registers listener slot 0 on the price and slot 1 on the period,
 * and rewrites the text. The icon view and the title view are only located here, never written.
 */
package com.rennenex.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennenex.premium.BR;
import com.rennenex.premium.R;

public class LibPremiumRennenexLayoutDisclaimerBindingImpl extends LibPremiumRennenexLayoutDisclaimerBinding {

    /**
     * No included layouts are declared, so `mapBindings` has no nested layout to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The icon and title are found by id, at slots 2 and 3 of the 4-slot array. Slot 0 is the
        // root and slot 1 is the bound info text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageViewInfo, 2);
        sViewsWithIds.put(R.id.textViewDisclaimerTitle, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumRennenexLayoutDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LibPremiumRennenexLayoutDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching slot 0 (price) and slot 1 (period) in
        // `onFieldChange` and `updateRegistration`.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Only the root and the info text have their tags cleared, since they are the only views
        // read from tagged slots.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDisclaimerInfo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the disclaimer text even before an
        // option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 has no variable of its own. It lies inside the 0xf mask, so it forces the
            // full read and write.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a price or period change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than `BR.option`. A value of another type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // Bit 0x4 makes the next pass read both observables from the new option and move both
        // listeners to them.
        this.mOption = Option;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the price observable and slot 1 the period observable. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        // Only a change reported under `BR._all` sets the bit and returns true. Other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet1 = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet0 = null;

        // 0xf covers all four bits. Any change, whether to the option, its price, its period or a
        // full reset, re-reads both values, because the single text depends on both.
        if ((dirtyFlags & 0xfL) != 0) {


                // With a null option, both observables stay null, and so do the values passed on
                // below.
                if (option != null) {
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                }
                // Re-points both listener slots at the current observables. A null observable
                // stops watching the old one, so an abandoned option's changes no longer reach
                // this binding.
                updateRegistration(0, optionDetailedPrice);
                updateRegistration(1, optionDetailedPeriod);


                if (optionDetailedPrice != null) {
                    // read option.detailedPrice.get()
                    optionDetailedPriceGet0 = optionDetailedPrice.get();
                }


                if (optionDetailedPeriod != null) {
                    // read option.detailedPeriod.get()
                    optionDetailedPeriodGet1 = optionDetailedPeriod.get();
                }
        }
        // The mask is the same as above, so the text is written on every pass that read the
        // values. It may receive null for the period, the price or both.
        if ((dirtyFlags & 0xfL) != 0) {

            // The period is passed before the price. The argument order differs from the order of
            // the reads above.
            com.rennenex.premium.RennenexBindingAdaptersKt.setPremiumPanelMessage(this.textViewDisclaimerInfo, optionDetailedPeriodGet1, optionDetailedPriceGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPrice
        flag 1 (0x2L): option.detailedPeriod
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}

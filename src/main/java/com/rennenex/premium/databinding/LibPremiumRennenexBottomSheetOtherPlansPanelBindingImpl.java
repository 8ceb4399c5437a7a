/*
 * Pushes the three plan options into the bottom sheet's three purchase cards. Each setter stores
 * its value, raises one dirty bit and schedules a rebind. executeBindings then takes and clears
 * the bits under the object's lock, calls setOption only on the cards whose own bit or the
 * catch-all bit is set, and then runs each card's pending bindings. invalidateAll marks everything
 * dirty here and in every card, and the constructor relies on that for the first pass.
 */
package com.rennenex.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.rennenex.premium.BR;
import com.rennenex.premium.R;

/**
 * Binds the bottom sheet: optionWeek, optionMonth and optionYear each go to the option variable
 * of their own included purchase card.
 */
public class LibPremiumRennenexBottomSheetOtherPlansPanelBindingImpl extends LibPremiumRennenexBottomSheetOtherPlansPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root and 1 to 3 are the week, month and year cards, which must
        // appear in that order as direct children of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Registers all three includes under the root at index 0. Each entry gives the layout
        // name, its slot in the bindings array and its layout resource, and mapBindings uses these
        // to place each inflated card in its slot.
        sIncludes.setIncludes(0,
                new String[]{"lib_premium_rennenex_item_purchase", "lib_premium_rennenex_item_purchase", "lib_premium_rennenex_item_purchase"},
                new int[]{1, 2, 3},
                new int[]{R.layout.lib_premium_rennenex_item_purchase,
                        R.layout.lib_premium_rennenex_item_purchase,
                        R.layout.lib_premium_rennenex_item_purchase});
        // No view in this layout is bound by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's tree and returns an array with one entry per slot, four in all,
     * which the private constructor casts into the root view and the card bindings.
     */
    public LibPremiumRennenexBottomSheetOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumRennenexBottomSheetOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 the week card, 1 the month card, 2 the
        // year card. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) bindings[2]
            , (com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) bindings[1]
            , (com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) bindings[3]
            );
        // Clears the tag data binding put on the root at inflation; setRootTag then ties the root
        // to this binding so that bind can find it again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the option on all three cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all flag and appears in every mask in executeBindings. Each
                // card is invalidated too, because it tracks its own flags.
                mDirtyFlags = 0x40L;
        }
        itemPurchaseWeek.invalidateAll();
        itemPurchaseMonth.invalidateAll();
        itemPurchaseYear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or any card has pending
            // bindings. The lock is released before the cards are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemPurchaseWeek.hasPendingBindings()) {
            return true;
        }
        if (itemPurchaseMonth.hasPendingBindings()) {
            return true;
        }
        if (itemPurchaseYear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare and leaves it unset. A
        // value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.optionYear == variableId) {
            setOptionYear((PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionYear(@Nullable PremiumOptionBinding OptionYear) {
        // Stores the value before raising its bit, so a pass triggered by the bit reads the new
        // value. The lock is the same one executeBindings takes to swap the bits out.
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies the property callbacks registered on this binding, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each card, so lifecycle-aware expressions inside the cards
        // observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemPurchaseWeek.setLifecycleOwner(lifecycleOwner);
        itemPurchaseMonth.setLifecycleOwner(lifecycleOwner);
        itemPurchaseYear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the cards are observed. The three options reach the views only through their
        // setters.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPurchaseWeek((com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) object, fieldId);
            case 1 :
                return onChangeItemPurchaseMonth((com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) object, fieldId);
            case 2 :
                return onChangeItemPurchaseYear((com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change on the card counts. Any other field id returns false, and then no
     * rebind follows.
     */
    private boolean onChangeItemPurchaseWeek(com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding ItemPurchaseWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPurchaseMonth(com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding ItemPurchaseMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPurchaseYear(com.rennenex.premium.databinding.LibPremiumRennenexItemPurchaseBinding ItemPurchaseYear, int fieldId) {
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
        // Takes the bits and clears them in one locked step. A setter that runs during this pass
        // therefore raises its bit again for the next pass, and the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;

        // Each mask is the variable's own flag plus the catch-all 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            this.itemPurchaseWeek.setOption(optionWeek);
        }
        // For example, after only setOptionMonth the bits are 0x20. Since 0x20 & 0x50 and 0x20 &
        // 0x48 are zero, only the month card gets a new option. After invalidateAll, the 0x40 bit
        // sends options to all three.
        if ((dirtyFlags & 0x60L) != 0) {
            this.itemPurchaseMonth.setOption(optionMonth);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.itemPurchaseYear.setOption(optionYear);
        }
        // Runs each card's pending bindings within this pass, after its option has been set, so
        // the new option reaches the card's views in the same frame.
        executeBindingsOn(itemPurchaseWeek);
        executeBindingsOn(itemPurchaseMonth);
        executeBindingsOn(itemPurchaseYear);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPurchaseWeek
        flag 1 (0x2L): itemPurchaseMonth
        flag 2 (0x4L): itemPurchaseYear
        flag 3 (0x8L): optionYear
        flag 4 (0x10L): optionWeek
        flag 5 (0x20L): optionMonth
        flag 6 (0x40L): null
    flag mapping end*/
}

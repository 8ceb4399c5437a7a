/*
 * Implements the other-plans panel binding by relaying its seven variables into two included
 * bindings, a content panel and a bottom sheet. Each setter stores its value, sets one dirty bit
 * and requests a rebind; executeBindings takes the bits and calls only the child setters whose
 * masks match. Week, month and year options go to both children, the year-trial option goes to the
 * content panel's option, and the three details go to the content panel only. The children are
 * then executed in the same pass, and invalidation and the lifecycle owner are passed down to
 * both.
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

public class LibPremiumRennenexOtherPlansPanelBindingImpl extends LibPremiumRennenexOtherPlansPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root coordinator layout, 1 the content panel include and 2 the
        // bottom-sheet include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"lib_premium_rennenex_content_other_plans_panel", "lib_premium_rennenex_bottom_sheet_other_plans_panel"},
                new int[]{1, 2},
                new int[]{R.layout.lib_premium_rennenex_content_other_plans_panel,
                        R.layout.lib_premium_rennenex_bottom_sheet_other_plans_panel});
        // No views are looked up by ID; the only bound views are the root and the two includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LibPremiumRennenexOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumRennenexOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the content panel and 1 the bottom sheet, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.rennenex.premium.databinding.LibPremiumRennenexBottomSheetOtherPlansPanelBinding) bindings[2]
            , (com.rennenex.premium.databinding.LibPremiumRennenexContentOtherPlansPanelBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag that mapBindings used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass forward every variable, nulls included, to both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all-invalid bit, and each mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children keep their own dirty flags, so both are asked as well.
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised ID changes nothing and returns false; a known ID with a value of another
        // type fails at the cast.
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
        else if (BR.optionYearTrial == variableId) {
            setOptionYearTrial((PremiumOptionBinding) variable);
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
        this.mDetail3 = Detail3;
        synchronized(this) {
            // The value reaches the content panel only when executeBindings runs and finds bit 0x4
            // set (mask 0x204).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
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
    public void setOptionYearTrial(@Nullable PremiumOptionBinding OptionYearTrial) {
        this.mOptionYearTrial = OptionYearTrial;
        synchronized(this) {
            // Bit 0x20 is tested by mask 0x220, which hands the year-trial option to the content
            // panel's setOption rather than to a setter of the same name.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionYearTrial);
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
    @Override
    public void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            // Bit 0x100 together with 0x200 forms mask 0x300, which updates optionWeek in both
            // children.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed fields are the two includes, so any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.rennenex.premium.databinding.LibPremiumRennenexContentOtherPlansPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.rennenex.premium.databinding.LibPremiumRennenexBottomSheetOtherPlansPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.rennenex.premium.databinding.LibPremiumRennenexContentOtherPlansPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-binding change counts; bit 0x1 appears in no mask below, so it makes
        // hasPendingBindings true but forwards no variable by itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.rennenex.premium.databinding.LibPremiumRennenexBottomSheetOtherPlansPanelBinding LayoutBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so bits set by setters during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumOptionBinding optionYearTrial = mOptionYearTrial;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        // 0x300 = 0x200 invalidate-all | 0x100 optionWeek. Example: after only setOptionWeek,
        // dirtyFlags is 0x100, so this block runs and the month, year, trial and detail blocks are
        // skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            this.layoutBottomSheet.setOptionWeek(optionWeek);
            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.layoutBottomSheet.setOptionMonth(optionMonth);
            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
        }
        // 0x208 = invalidate-all | optionYear, forwarded to both children like week and month.
        if ((dirtyFlags & 0x208L) != 0) {
            this.layoutBottomSheet.setOptionYear(optionYear);
            this.layoutConversationPanelContent.setOptionYear(optionYear);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.layoutConversationPanelContent.setOption(optionYearTrial);
        }
        // Details go only to the content panel: 0x210 for detail1, 0x240 for detail2 and 0x204 for
        // detail3.
        if ((dirtyFlags & 0x210L) != 0) {
            this.layoutConversationPanelContent.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.layoutConversationPanelContent.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.layoutConversationPanelContent.setDetail3(detail3);
        }
        // The children run after their setters above so this pass's values reach their views now,
        // the content panel first and then the bottom sheet.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): detail3
        flag 3 (0x8L): optionYear
        flag 4 (0x10L): detail1
        flag 5 (0x20L): optionYearTrial
        flag 6 (0x40L): detail2
        flag 7 (0x80L): optionMonth
        flag 8 (0x100L): optionWeek
        flag 9 (0x200L): null
    flag mapping end*/
}

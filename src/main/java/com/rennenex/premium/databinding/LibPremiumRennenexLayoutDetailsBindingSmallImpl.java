/*
 * Fills a constraint layout's three icon views and three text views from three detail objects,
 * each holding an icon value and an observable description number. The setters, `setVariable` and
 * description-change callbacks only set bits in `mDirtyFlags` and ask for a rebind.
 * `executeBindings` later takes and clears those bits under the object lock, reads only what the
 * set bits call for, and writes only the views those bits touch. Each description observable is
 * watched through one of three listener slots, numbered 0 to 2. `updateRegistration` re-points a
 * slot whenever its detail is read again.
 */
package com.rennenex.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennenex.premium.BR;
import com.rennenex.premium.R;

public class LibPremiumRennenexLayoutDetailsBindingSmallImpl extends LibPremiumRennenexLayoutDetailsBinding {

    /**
     * No included layouts are declared, so `mapBindings` has no nested layout to bind here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two guidelines are found by id and placed in slots 7 and 8 of the 9-slot bindings
        // array. Slots 0 to 6 hold the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }

    /**
     * The root layout is kept only so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumRennenexLayoutDetailsBindingSmallImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must match the highest slot index used in the constructor plus one, or the casts
        // below would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LibPremiumRennenexLayoutDetailsBindingSmallImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per detail description, matching the ids 0
        // to 2 used by `updateRegistration` and `onFieldChange`. Each cast must agree with the
        // slot the layout gives that view.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
                , (com.sellevex.premium.visual.SizeAwareTextView) bindings[4]
                , (com.sellevex.premium.visual.SizeAwareTextView) bindings[6]
        );
        // The tags on the views are cleared after they have been placed in the array.
        this.imageViewDetail1.setTag(null);
        this.imageViewDetail2.setTag(null);
        this.imageViewDetail3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeAwareTextSizeDetail1.setTag(null);
        this.sizeAwareTextSizeDetail2.setTag(null);
        this.sizeAwareTextSizeDetail3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all six views, even before any
        // detail is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 belongs to no variable but is part of every mask
            // in `executeBindings`, so it alone forces every read and every view write.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a description change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so callers can tell it was not
        // taken. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        } else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        } else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        // Bit 0x8 makes the next pass re-read `detail3`'s icon and description and move listener
        // slot 2 to its description. A null detail leaves the icon at 0 and the text at 0.
        this.mDetail3 = Detail3;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        // Bit 0x10 drives both `detail1` views; it is part of masks 0x50 (icon) and 0x52 (text).
        this.mDetail1 = Detail1;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        // Bit 0x20 drives both `detail2` views; it is part of masks 0x60 (icon) and 0x61 (text).
        this.mDetail2 = Detail2;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the `updateRegistration` calls: slot 0 is `detail2`'s
        // description, slot 1 is `detail1`'s and slot 2 is `detail3`'s. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail2Description((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDetail1Description((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDetail3Description((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail2Description(androidx.databinding.ObservableInt Detail2Description, int fieldId) {
        // Only a change reported under `BR._all` sets the bit and returns true. Any other field id
        // is ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Description(androidx.databinding.ObservableInt Detail1Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(androidx.databinding.ObservableInt Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written therefore sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        // These defaults are what the views receive when a detail or its description is null: icon
        // 0 and text 0.
        int detail3Icon = 0;
        int detail2DescriptionJavaLangIntegerGet = 0;
        int detail2Icon = 0;
        androidx.databinding.ObservableInt detail2Description = null;
        androidx.databinding.ObservableInt detail3Description = null;
        androidx.databinding.ObservableInt detail1Description = null;
        int detail1DescriptionInt0 = 0;
        int detail1Icon = 0;
        int detail3DescriptionJavaLangIntegerGet = 0;

        // Mask 0x4c is 0x40, 0x8 and 0x4. The description of `detail3` is re-read when everything
        // is invalid, when the detail itself is replaced, or when its observable fires.
        if ((dirtyFlags & 0x4cL) != 0) {


                // The icon is read only under 0x48, the whole-reset or new-detail bits. A
                // description change alone, bit 0x4, leaves the icon and its view untouched.
                if ((dirtyFlags & 0x48L) != 0 && detail3 != null) {
                    // read detail3.icon
                    detail3Icon = detail3.getIcon();
                }


                if (detail3 != null) {
                    // read detail3.description
                    detail3Description = detail3.getDescription();
                }
                // Points listener slot 2 at the current description. If the description is null,
                // the slot stops watching the old one.
                updateRegistration(2, detail3Description);


                if (detail3Description != null) {
                    // read detail3.description.get()
                    detail3DescriptionJavaLangIntegerGet = detail3Description.get();
                }
        }
        // Example: after `setDetail1(x)` the flags are 0x10. 0x10 & 0x4c is 0 and 0x10 & 0x61 is
        // 0, so only this block runs, and the icon is read because 0x10 & 0x50 is non-zero. If
        // only `detail1`'s description fires, the flags are 0x2, which hits 0x52 but not 0x50, so
        // only the text is rewritten.
        if ((dirtyFlags & 0x52L) != 0) {


                if ((dirtyFlags & 0x50L) != 0 && detail1 != null) {
                    // read detail1.icon
                    detail1Icon = detail1.getIcon();
                }


                if (detail1 != null) {
                    // read detail1.description
                    detail1Description = detail1.getDescription();
                }
                updateRegistration(1, detail1Description);


                if (detail1Description != null) {
                    // read detail1.description.get()
                    detail1DescriptionInt0 = detail1Description.get();
                }
        }
        // Mask 0x61 is 0x40, 0x20 and 0x1. Here the description is read before the icon, but the
        // outcome is the same as in the other two blocks.
        if ((dirtyFlags & 0x61L) != 0) {


                if (detail2 != null) {
                    // read detail2.description
                    detail2Description = detail2.getDescription();
                }
                updateRegistration(0, detail2Description);


                if (detail2Description != null) {
                    // read detail2.description.get()
                    detail2DescriptionJavaLangIntegerGet = detail2Description.get();
                }


                if ((dirtyFlags & 0x60L) != 0 && detail2 != null) {
                    // read detail2.icon
                    detail2Icon = detail2.getIcon();
                }
        }

        // The view writes reuse the read masks exactly. A view is set only when the values it
        // shows were just computed, never with a default left over from a skipped read.
        if ((dirtyFlags & 0x50L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail1, detail1Icon);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail2, detail2Icon);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.imageViewDetail3, detail3Icon);
        }
        // Text writes follow the description masks, so a change to the observable number alone
        // updates the matching text view.
        if ((dirtyFlags & 0x52L) != 0) {

            this.sizeAwareTextSizeDetail1.setText(detail1DescriptionInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.sizeAwareTextSizeDetail2.setText(detail2DescriptionJavaLangIntegerGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.sizeAwareTextSizeDetail3.setText(detail3DescriptionJavaLangIntegerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail2.description
        flag 1 (0x2L): detail1.description
        flag 2 (0x4L): detail3.description
        flag 3 (0x8L): detail3
        flag 4 (0x10L): detail1
        flag 5 (0x20L): detail2
        flag 6 (0x40L): null
    flag mapping end*/
}

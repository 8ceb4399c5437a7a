/*
 * Shows three details, each as an icon image and a description text, taking values from three
 * detail holders. Setting a holder, or a change in a holder's observable description, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings reads the holders, re-registers each
 * description observable under its own slot and updates only the images and texts whose bits are
 * set. Icons are plain ints read from the holder, so they refresh only when that holder is set
 * again or everything is invalidated, while a description also refreshes on its own change.
 */
package com.rennenex.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.BindingAdaptersKt;
import com.rennenex.premium.BR;

public class LibPremiumRennenexLayoutDetailsBindingImpl extends LibPremiumRennenexLayoutDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines are found by id, at array indices 7 and 8; the root, images and
        // texts fill indices 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennenex.premium.R.id.guidelineLeft, 7);
        sViewsWithIds.put(com.rennenex.premium.R.id.guidelineRight, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LibPremiumRennenexLayoutDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, image and text pairs at 1-2, 3-4 and 5-6 for details 1 to 3,
        // and the guidelines at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibPremiumRennenexLayoutDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per detail description.
        super(bindingComponent, root, 3
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[4]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[6]
            );
        // Tags are cleared on the data-bound views only; the guidelines, found by id, are left as
        // they are.
        this.imageViewDetail1.setTag(null);
        this.imageViewDetail2.setTag(null);
        this.imageViewDetail3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeAwareTextSizeDetail1.setTag(null);
        this.sizeAwareTextSizeDetail2.setTag(null);
        this.sizeAwareTextSizeDetail3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask used in executeBindings,
                // so it alone rewrites all six views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared in turn; one matching none of the three details changes nothing and
        // returns false.
        if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            // 0x8 marks detail3 and falls in masks 0x4c and 0x48, so both its text and its icon
            // refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            // 0x10 marks detail1 and falls in masks 0x52 and 0x50, refreshing its text and icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            // 0x20 marks detail2 and falls in masks 0x61 and 0x60, refreshing its text and icon.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are not in detail order: 0 is detail2's description, 1 is detail1's, 2 is
        // detail3's, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail2Description((ObservableInt) object, fieldId);
            case 1 :
                return onChangeDetail1Description((ObservableInt) object, fieldId);
            case 2 :
                return onChangeDetail3Description((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail2Description(ObservableInt Detail2Description, int fieldId) {
        // Only a whole-object change counts. Bit 0x1 falls only in mask 0x61, so a new detail2
        // description rewrites its text but not its icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Description(ObservableInt Detail1Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0x52, the detail1 text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(ObservableInt Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls only in mask 0x4c, the detail3 text.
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
            // Copying and zeroing the flags under the lock lets changes arriving during the view
            // updates set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int detail3GetIcon = 0;
        int detail1GetDescription = 0;
        int detail1GetIcon = 0;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = null;
        int detail2Description = 0;
        int detail2Icon = 0;
        int detail3Description = 0;
        ObservableInt detail2Description1 = null;
        ObservableInt detail1Description1 = null;
        ObservableInt detail3Description1 = null;

        // 0x7f covers every bit, so all three holders are read whenever anything is dirty, even if
        // only one block below runs.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read detail3
                detail3 = mDetail3;
                // read detail1
                detail1 = mDetail1;
                // read detail2
                detail2 = mDetail2;

                // Example: a changed detail3 description sets 0x4; 0x4 & 0x4c is nonzero so this
                // block runs, while 0x4 & 0x48 is zero so the icon is neither reread nor
                // rewritten.
                if ((dirtyFlags & 0x4cL) != 0) {
                        if(detail3 != null) {
                            // read detail3.description
                            detail3Description1 = detail3.getDescription();
                        }
                        // Runs even for a null holder, so slot 2 tracks the current detail3's
                        // observable, or none.
                        updateRegistration(2, detail3Description1);

                        // A missing holder or observable leaves the description at 0, and that 0
                        // still reaches setText below.
                        if(detail3Description1 != null) {
                            // read detail3.description.get()
                            detail3Description = detail3Description1.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if(detail1 != null) {
                            // read detail1.description
                            detail1Description1 = detail1.getDescription();
                        }
                        updateRegistration(1, detail1Description1);

                        if(detail1Description1 != null) {
                            // read detail1.description.get()
                            detail1GetDescription = detail1Description1.get();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if(detail2 != null) {
                            // read detail2.description
                            detail2Description1 = detail2.getDescription();
                        }
                        updateRegistration(0, detail2Description1);

                        if(detail2Description1 != null) {
                            // read detail2.description.get()
                            detail2Description = detail2Description1.get();
                        }
                }
                // Icons are read without any registration, since getIcon yields a plain int rather
                // than an observable.
                if ((dirtyFlags & 0x60L) != 0) {
                        if(detail2 != null) {
                            // read detail2.icon
                            detail2Icon = detail2.getIcon();
                        }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                        if(detail1 != null) {
                            // read detail1.icon
                            detail1GetIcon = detail1.getIcon();
                        }
                }
                if ((dirtyFlags & 0x48L) != 0) {
                        if(detail3 != null) {
                            // read detail3.icon
                            detail3GetIcon = detail3.getIcon();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // A missing detail1 passes icon 0 to the adapter; details 2 and 3 behave the same way.
            BindingAdaptersKt.setSrcCompat(this.imageViewDetail1, detail1GetIcon);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.setSrcCompat(this.imageViewDetail2, detail2Icon);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            BindingAdaptersKt.setSrcCompat(this.imageViewDetail3, detail3GetIcon);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.sizeAwareTextSizeDetail1.setText(detail1GetDescription);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.sizeAwareTextSizeDetail2.setText(detail2Description);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.sizeAwareTextSizeDetail3.setText(detail3Description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

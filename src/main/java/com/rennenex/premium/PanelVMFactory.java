/*
 * Builds the two panel view models for a ViewModelProvider. Each gets the PremiumHelper, Billing
 * and DetailedConstants held since construction, plus its own PremiumDetails. The limited-offer
 * and other-plans details are kept apart so that each view model receives only its own set.
 */
package com.rennenex.premium;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.limitedOffer.LimitedOfferVM;
import com.rennenex.premium.otherPlans.OtherPlansPanelVM;

import org.solovyev.android.checkout.Billing;

public class PanelVMFactory implements ViewModelProvider.Factory {

    private final PremiumHelper mPremiumHelper;
    private final Billing mBilling;
    private final DetailedConstants detailedConstants;
    private final PremiumDetails limitedOfferDetails, otherPlansDetails;

    public PanelVMFactory(PremiumHelper premiumHelper, Billing billing, DetailedConstants detailedConstants,
                          PremiumDetails limitedOfferDetails, PremiumDetails otherPlansDetails) {
        mPremiumHelper = premiumHelper;
        mBilling = billing;
        this.detailedConstants = detailedConstants;
        this.limitedOfferDetails = limitedOfferDetails;
        this.otherPlansDetails = otherPlansDetails;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Classes are compared by exact equality, so a subclass of either view model is rejected
        // with UnsupportedOperationException like any other class.
        if (modelClass.equals(OtherPlansPanelVM.class)) {
            // The unchecked cast holds because modelClass equals the class being created.
            return (T) new OtherPlansPanelVM(mPremiumHelper, mBilling, detailedConstants, otherPlansDetails);
        } else if (modelClass.equals(LimitedOfferVM.class)) {
            return (T) new LimitedOfferVM(mPremiumHelper, mBilling, detailedConstants, limitedOfferDetails);
        }
        throw new UnsupportedOperationException("ViewModel '" + modelClass.getName() + "' is not supported by this factory");
    }
}

/*
 * Assigns panelVMFactory, detailedConstants and the OTHER_PLANS_DETAILS PremiumDetails onto an
 * ActivityOtherPlansPanel. Two routes share the static setters. injectMembers draws one value per
 * stored provider, in declaration order. The generated component calls the setters directly with
 * its own DoubleCheck values. Each setter overwrites the field unconditionally, so injecting twice
 * replaces the earlier references.
 */
package com.rennenex.premium.otherPlans;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets panelVMFactory, detailedConstants and premiumDetails on an ActivityOtherPlansPanel that
 * already exists. The activity requests this injection from its own onCreate.
 */
public final class ActivityOtherPlansPanel_MembersInjector implements MembersInjector<ActivityOtherPlansPanel> {
  /**
   * The constructor and create store these without a null check, so a null provider fails only
   * when injectMembers calls get() on it.
   */
  private final Provider<PanelVMFactory> panelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> premiumDetailsProvider;

  public ActivityOtherPlansPanel_MembersInjector(Provider<PanelVMFactory> panelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> premiumDetailsProvider) {
    this.panelVMFactoryProvider = panelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.premiumDetailsProvider = premiumDetailsProvider;
  }

  public static MembersInjector<ActivityOtherPlansPanel> create(
      Provider<PanelVMFactory> panelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> premiumDetailsProvider) {
    return new ActivityOtherPlansPanel_MembersInjector(panelVMFactoryProvider, detailedConstantsProvider, premiumDetailsProvider);
  }

  @Override
  public void injectMembers(ActivityOtherPlansPanel instance) {
    injectPanelVMFactory(instance, panelVMFactoryProvider.get());
    injectDetailedConstants(instance, detailedConstantsProvider.get());
    // A get() that throws earlier in this sequence leaves this and any later field unset.
    injectPremiumDetails(instance, premiumDetailsProvider.get());
  }

  public static void injectPanelVMFactory(ActivityOtherPlansPanel instance, PanelVMFactory panelVMFactory) {
    instance.panelVMFactory = panelVMFactory;
  }

  public static void injectDetailedConstants(ActivityOtherPlansPanel instance,
      DetailedConstants detailedConstants) {
    instance.detailedConstants = detailedConstants;
  }

  /**
   * The qualifier tells this PremiumDetails apart from the other panel's.
   */
  @Named("OTHER_PLANS_DETAILS")
  public static void injectPremiumDetails(ActivityOtherPlansPanel instance,
      PremiumDetails premiumDetails) {
    instance.premiumDetails = premiumDetails;
  }
}

/*
 * Writes the three injected fields into an ActivityLimitedOffer. The instance route,
 * injectMembers, pulls one value from each stored provider in order and passes it to the matching
 * static setter. The generated component skips the instance and calls those static setters
 * directly with values from its own providers. Each setter is a plain field assignment, so the
 * values replace whatever the activity held.
 */
package com.rennenex.premium.limitedOffer;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Sets panelVMFactory, detailedConstants and premiumDetails on an ActivityLimitedOffer that
 * already exists. The activity requests this injection from its own onCreate.
 */
public final class ActivityLimitedOffer_MembersInjector implements MembersInjector<ActivityLimitedOffer> {
  /**
   * Used only by injectMembers, once per call; whether repeated calls yield the same object
   * depends on the provider passed to create.
   */
  private final Provider<PanelVMFactory> panelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> premiumDetailsProvider;

  public ActivityLimitedOffer_MembersInjector(Provider<PanelVMFactory> panelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> premiumDetailsProvider) {
    this.panelVMFactoryProvider = panelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.premiumDetailsProvider = premiumDetailsProvider;
  }

  public static MembersInjector<ActivityLimitedOffer> create(
      Provider<PanelVMFactory> panelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> premiumDetailsProvider) {
    return new ActivityLimitedOffer_MembersInjector(panelVMFactoryProvider, detailedConstantsProvider, premiumDetailsProvider);
  }

  @Override
  public void injectMembers(ActivityLimitedOffer instance) {
    // If a provider's get() throws, the fields after it in this sequence stay unset.
    injectPanelVMFactory(instance, panelVMFactoryProvider.get());
    injectDetailedConstants(instance, detailedConstantsProvider.get());
    injectPremiumDetails(instance, premiumDetailsProvider.get());
  }

  public static void injectPanelVMFactory(ActivityLimitedOffer instance, PanelVMFactory panelVMFactory) {
    instance.panelVMFactory = panelVMFactory;
  }

  public static void injectDetailedConstants(ActivityLimitedOffer instance,
      DetailedConstants detailedConstants) {
    instance.detailedConstants = detailedConstants;
  }

  /**
   * The qualifier tells this PremiumDetails apart from the other panel's.
   */
  @Named("LIMITED_OFFER_DETAILS")
  public static void injectPremiumDetails(ActivityLimitedOffer instance,
      PremiumDetails premiumDetails) {
    instance.premiumDetails = premiumDetails;
  }
}

/*
 * Builds the dependency graph for the two premium panel activities from a single
 * PremiumRennenexModule. Construction goes through Builder, which demands the module, and then
 * initialize wraps each module factory in a DoubleCheck provider. When an activity calls inject,
 * the matching private method pulls the panel VM factory, the detailed constants and a
 * panel-specific PremiumDetails from those providers. It then writes them into the activity's
 * fields through that activity's MembersInjector. PanelVMFactory and DetailedConstants reach both
 * activities as the same objects, while each panel receives its own details binding.
 */
package com.rennenex.premium.di;

import com.rennenex.premium.PanelVMFactory;
import com.rennenex.premium.limitedOffer.ActivityLimitedOffer;
import com.rennenex.premium.limitedOffer.ActivityLimitedOffer_MembersInjector;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel;
import com.rennenex.premium.otherPlans.ActivityOtherPlansPanel_MembersInjector;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves the two panel activities. Every binding is @Scopes.PremiumRennenex, so each is wrapped in
 * DoubleCheck and yields one instance for the life of this component.
 */
public final class DaggerPremiumRennenexComponent implements PremiumRennenexComponent {
  /**
   * Both inject paths use this provider, so after its first get() each activity receives this same
   * PanelVMFactory.
   */
  private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

  private Provider<DetailedConstants> provideDetailedConstantsProvider;

  /**
   * There are two PremiumDetails providers because the activities ask for differently named
   * details; swapping them would show one panel's details in the other.
   */
  private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

  private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

  private DaggerPremiumRennenexComponent(PremiumRennenexModule premiumRennenexModuleParam) {
    initialize(premiumRennenexModuleParam);
  }

  /**
   * Callers must supply premiumRennenexModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No module method runs here; instances are built lazily on the first get().
   */
  private void initialize(final PremiumRennenexModule premiumRennenexModuleParam) {
    // DoubleCheck caches the first result under a lock, so concurrent first calls still produce a
    // single instance per component.
    this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumRennenexModule_ProvideConversationPanelVMFactoryFactory.create(premiumRennenexModuleParam));
    this.provideDetailedConstantsProvider = DoubleCheck.provider(PremiumRennenexModule_ProvideDetailedConstantsFactory.create(premiumRennenexModuleParam));
    this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumRennenexModule_ProvideLimitedOfferDetailsFactory.create(premiumRennenexModuleParam));
    this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumRennenexModule_ProvideOtherPlansDetailsFactory.create(premiumRennenexModuleParam));
  }

  @Override
  public void inject(ActivityLimitedOffer activity) {
    injectActivityLimitedOffer(activity);
  }

  @Override
  public void inject(ActivityOtherPlansPanel activity) {
    injectActivityOtherPlansPanel(activity);
  }

  /**
   * The limited-offer panel gets the LIMITED_OFFER_DETAILS binding.
   */
  private ActivityLimitedOffer injectActivityLimitedOffer(ActivityLimitedOffer instance) {
    // All three fields are written before inject returns, so the activity may read them right
    // after its inject call.
    ActivityLimitedOffer_MembersInjector.injectPanelVMFactory(instance, provideConversationPanelVMFactoryProvider.get());
    ActivityLimitedOffer_MembersInjector.injectDetailedConstants(instance, provideDetailedConstantsProvider.get());
    ActivityLimitedOffer_MembersInjector.injectPremiumDetails(instance, provideLimitedOfferDetailsProvider.get());
    return instance;
  }

  /**
   * The other-plans panel gets the OTHER_PLANS_DETAILS binding.
   */
  private ActivityOtherPlansPanel injectActivityOtherPlansPanel(ActivityOtherPlansPanel instance) {
    ActivityOtherPlansPanel_MembersInjector.injectPanelVMFactory(instance, provideConversationPanelVMFactoryProvider.get());
    ActivityOtherPlansPanel_MembersInjector.injectDetailedConstants(instance, provideDetailedConstantsProvider.get());
    ActivityOtherPlansPanel_MembersInjector.injectPremiumDetails(instance, provideOtherPlansDetailsProvider.get());
    return instance;
  }

  /**
   * Holds the single required module until build(); reusing the builder after build() creates a
   * second component with its own separately cached instances.
   */
  public static final class Builder {
    private PremiumRennenexModule premiumRennenexModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException.
     */
    public Builder premiumRennenexModule(PremiumRennenexModule premiumRennenexModule) {
      this.premiumRennenexModule = Preconditions.checkNotNull(premiumRennenexModule);
      return this;
    }

    /**
     * Throws IllegalStateException if premiumRennenexModule was never set.
     */
    public PremiumRennenexComponent build() {
      Preconditions.checkBuilderRequirement(premiumRennenexModule, PremiumRennenexModule.class);
      return new DaggerPremiumRennenexComponent(premiumRennenexModule);
    }
  }
}

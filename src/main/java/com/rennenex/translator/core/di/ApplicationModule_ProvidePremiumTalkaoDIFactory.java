/*
 * Feeds four resolved dependencies into ApplicationModule to obtain a PremiumRennenexDI. The
 * constructor and create() only store the module and the providers, and all resolution happens in
 * get(). get() pulls each provider once and passes the values to the static provide method, which
 * rejects a null result.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.PanelVMFactory;
import com.rennenex.premium.di.PremiumRennenexDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles PremiumRennenexDI from a panel VM factory, detailed constants and two PremiumDetails.
 * Nothing is cached, so each get() rebuilds it through the module.
 */
public final class ApplicationModule_ProvidePremiumTalkaoDIFactory implements Factory<PremiumRennenexDI> {
  private final ApplicationModule module;

  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * Shares its type with the next field, so the two PremiumDetails are told apart only by
   * position. Swapping them in the constructor or create() would still compile but would hand the
   * module the details in the wrong roles.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  public ApplicationModule_ProvidePremiumTalkaoDIFactory(ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
  }

  @Override
  public PremiumRennenexDI get() {
    // Providers are read left to right, panel factory first and conversation-panel details last.
    // If one throws, the later providers and the module are not reached.
    return providePremiumTalkaoDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get());
  }

  public static ApplicationModule_ProvidePremiumTalkaoDIFactory create(ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    return new ApplicationModule_ProvidePremiumTalkaoDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider);
  }

  public static PremiumRennenexDI providePremiumTalkaoDI(ApplicationModule instance,
      PanelVMFactory pannelVMFactory, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferPremiumDetails, PremiumDetails conversationPremiumDetails) {
    // The first PremiumDetails goes to the module as the limited-offer argument and the second as
    // the conversation one. A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePremiumTalkaoDI(pannelVMFactory, detailedConstants, limitedOfferPremiumDetails, conversationPremiumDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}

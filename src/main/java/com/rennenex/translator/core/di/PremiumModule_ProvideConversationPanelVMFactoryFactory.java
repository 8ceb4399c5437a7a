/*
 * Builds the PanelVMFactory by gathering five inputs (a PremiumHelper, a Billing,
 * DetailedConstants and two PremiumDetails) and handing them to the module's
 * provideConversationPanelVMFactory. The factory stores providers, not objects, and fetches them
 * only when get is called, so no input is requested while the component is being initialized. The
 * static method applies the null check to the result, so a module returning null fails with
 * NullPointerException instead of injecting null.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class PremiumModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  /**
   * Filled from the component's provideOtherPlansDetailsProvider, passed in the last position.
   * Since both PremiumDetails providers share a type, only position separates them.
   */
  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  public PremiumModule_ProvideConversationPanelVMFactoryFactory(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // Calls get on each provider in parameter order on every call. Because the component caches
    // this factory's result, that happens once per component.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), billingProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get());
  }

  public static PremiumModule_ProvideConversationPanelVMFactoryFactory create(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    return new PremiumModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, billingProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider);
  }

  /**
   * Static form for callers that already hold the five objects; it passes them through unchanged.
   */
  public static PanelVMFactory provideConversationPanelVMFactory(PremiumModule instance,
      PremiumHelper premiumHelper, Billing billing, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails) {
    return Preconditions.checkNotNull(instance.provideConversationPanelVMFactory(premiumHelper, billing, detailedConstants, limitedOfferDetails, conversationPanelDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.rennenex.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PremiumRennenexModule.provideLimitedOfferDetails() as a Provider. It holds no cache, so each get() calls the
 * module again; the component wraps it in DoubleCheck.
 */
public final class PremiumRennenexModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumRennenexModule module;

  public PremiumRennenexModule_ProvideLimitedOfferDetailsFactory(PremiumRennenexModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumRennenexModule_ProvideLimitedOfferDetailsFactory create(PremiumRennenexModule module) {
    return new PremiumRennenexModule_ProvideLimitedOfferDetailsFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static PremiumDetails provideLimitedOfferDetails(PremiumRennenexModule instance) {
    return Preconditions.checkNotNull(instance.provideLimitedOfferDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

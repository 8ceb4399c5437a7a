/*
 * Supplies the limited-offer PremiumDetails by calling the module's provideLimitedOfferDetails
 * with no inputs, and throws NullPointerException if the module returns null. get holds no cache
 * itself; the component wraps it in DoubleCheck, so one instance is shared by the panel factory
 * and PremiumRennenexDI.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedOfferDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumModule_ProvideLimitedOfferDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumModule instance) {
    return Preconditions.checkNotNull(instance.provideLimitedOfferDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

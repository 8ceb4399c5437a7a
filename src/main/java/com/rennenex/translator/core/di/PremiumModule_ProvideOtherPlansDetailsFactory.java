/*
 * Supplies the other-plans PremiumDetails through the module's provideOtherPlansDetails, rejecting
 * a null result with NullPointerException. In the component this feeds the provider that
 * PanelVMFactory stores as conversationPanelDetailsProvider, and one cached instance also reaches
 * PremiumRennenexDI.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideOtherPlansDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumModule_ProvideOtherPlansDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideOtherPlansDetailsFactory(module);
  }

  public static PremiumDetails provideOtherPlansDetails(PremiumModule instance) {
    return Preconditions.checkNotNull(instance.provideOtherPlansDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

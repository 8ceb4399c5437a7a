package com.rennenex.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PremiumRennenexModule.provideOtherPlansDetails() as a Provider. It holds no cache, so each get() calls the
 * module again; the component wraps it in DoubleCheck.
 */
public final class PremiumRennenexModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumRennenexModule module;

  public PremiumRennenexModule_ProvideOtherPlansDetailsFactory(PremiumRennenexModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumRennenexModule_ProvideOtherPlansDetailsFactory create(PremiumRennenexModule module) {
    return new PremiumRennenexModule_ProvideOtherPlansDetailsFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static PremiumDetails provideOtherPlansDetails(PremiumRennenexModule instance) {
    return Preconditions.checkNotNull(instance.provideOtherPlansDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

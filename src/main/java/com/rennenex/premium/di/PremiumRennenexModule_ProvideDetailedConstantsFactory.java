package com.rennenex.premium.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PremiumRennenexModule.provideDetailedConstants() as a Provider. It holds no cache, so each get() calls the
 * module again; the component wraps it in DoubleCheck.
 */
public final class PremiumRennenexModule_ProvideDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumRennenexModule module;

  public PremiumRennenexModule_ProvideDetailedConstantsFactory(PremiumRennenexModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return provideDetailedConstants(module);
  }

  public static PremiumRennenexModule_ProvideDetailedConstantsFactory create(PremiumRennenexModule module) {
    return new PremiumRennenexModule_ProvideDetailedConstantsFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static DetailedConstants provideDetailedConstants(PremiumRennenexModule instance) {
    return Preconditions.checkNotNull(instance.provideDetailedConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

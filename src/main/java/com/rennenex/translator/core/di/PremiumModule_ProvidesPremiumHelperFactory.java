/*
 * Supplies the PremiumHelper through the module's providesPremiumHelper, rejecting a null result
 * with NullPointerException. The component caches the first result, so LoadingActivity,
 * MainActivity, three of the four fragments and PanelVMFactory all receive one instance.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    return providesPremiumHelper(module);
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance) {
    return Preconditions.checkNotNull(instance.providesPremiumHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

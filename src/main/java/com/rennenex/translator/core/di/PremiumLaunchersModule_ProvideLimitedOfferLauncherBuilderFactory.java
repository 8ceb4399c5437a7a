/*
 * Supplies a LimitedOfferPanelLauncher by passing a Context to the module's
 * provideLimitedOfferLauncherBuilder. The factory keeps the context provider and calls get on it
 * only inside its own get, so constructing it in the component's initialize fetches no Context. A
 * null launcher from the module is rejected with a NullPointerException.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.rennenex.premium.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumLaunchersModule module;

  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    // Asks for the Context on every call. In the component that provider is cached, so the same
    // Context arrives each time.
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }

  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(
      PremiumLaunchersModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLimitedOfferLauncherBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

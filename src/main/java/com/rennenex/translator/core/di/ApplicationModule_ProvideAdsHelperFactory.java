/*
 * Adapts ApplicationModule.provideAdsHelper() to the Factory interface: the constructor or
 * create() keeps a module, and get() hands it to the static provideAdsHelper, which rejects a null
 * result.
 */
package com.rennenex.translator.core.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rennenex.translator.core.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AdMob AdsHelper from the module. No instance is kept here, so each get() calls
 * the module again.
 */
public final class ApplicationModule_ProvideAdsHelperFactory implements Factory<AdsHelper<UnifiedNativeAd>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AdsHelper<UnifiedNativeAd> get() {
    return provideAdsHelper(module);
  }

  public static ApplicationModule_ProvideAdsHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdsHelperFactory(module);
  }

  /**
   * Static so that a caller holding a module can use it without building a factory.
   */
  public static AdsHelper<UnifiedNativeAd> provideAdsHelper(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never yields null.
    return Preconditions.checkNotNull(instance.provideAdsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

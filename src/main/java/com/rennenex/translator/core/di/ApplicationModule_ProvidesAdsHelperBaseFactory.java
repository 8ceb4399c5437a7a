/*
 * Exposes the AdsHelperBase that ApplicationModule derives from an AdsHelper typed to
 * UnifiedNativeAd. get() resolves the typed helper through its provider and passes it to the
 * module. Dependents can therefore ask for the base type while the module decides what to return
 * for it.
 */
package com.rennenex.translator.core.di;

import com.rennenex.translator.core.ads.AdsHelper;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAdsHelperBaseFactory implements Factory<AdsHelperBase> {
  private final ApplicationModule module;

  private final Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider;

  public ApplicationModule_ProvidesAdsHelperBaseFactory(ApplicationModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    // The typed helper is fetched on each call, and if its provider throws, the module is not
    // invoked.
    return providesAdsHelperBase(module, adsHelperProvider.get());
  }

  public static ApplicationModule_ProvidesAdsHelperBaseFactory create(ApplicationModule module,
      Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    return new ApplicationModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  public static AdsHelperBase providesAdsHelperBase(ApplicationModule instance,
      AdsHelper<UnifiedNativeAd> adsHelper) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAdsHelperBase(adsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

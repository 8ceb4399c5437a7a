/*
 * A Dagger MembersInjector that fills FragmentHistory's three @Inject fields. create builds it
 * from three providers. injectMembers calls each provider's get once per injection and hands the
 * result to a static helper, which assigns the package-visible field directly. FragmentHistory
 * triggers it through the application component's inject call in onCreate.
 */
package com.rennenex.translator.core.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  public FragmentHistory_MembersInjector(Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  public static MembersInjector<FragmentHistory> create(
      Provider<LanguageHelper> languageHelperProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new FragmentHistory_MembersInjector(languageHelperProvider, premiumHelperProvider, adsHelperBaseProvider);
  }

  @Override
  public void injectMembers(FragmentHistory instance) {
    // get is called on every injection, so whether a fragment receives a new or a shared instance
    // depends on the provider's scoping.
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  /**
   * These direct assignments work only because the target fields are package-private and this
   * class shares their package.
   */
  public static void injectLanguageHelper(FragmentHistory instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectPremiumHelper(FragmentHistory instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(FragmentHistory instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}

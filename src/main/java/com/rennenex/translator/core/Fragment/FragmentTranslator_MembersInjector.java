/*
 * Dagger members injector for FragmentTranslator: it keeps one provider for each @Inject field
 * and, when injectMembers is called, takes an instance from each provider and writes it straight
 * into the matching field. The fields are filled in the order premiumHelper,
 * otherPlansPanelLauncher, translator, talkaoApiClient.
 */
package com.rennenex.translator.core.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTranslator_MembersInjector implements MembersInjector<FragmentTranslator> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<TalkaoApiClient> talkaoApiClientProvider;

  public FragmentTranslator_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<Translator> translatorProvider, Provider<TalkaoApiClient> talkaoApiClientProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.translatorProvider = translatorProvider;
    this.talkaoApiClientProvider = talkaoApiClientProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the four providers in the same
   * order.
   */
  public static MembersInjector<FragmentTranslator> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<Translator> translatorProvider, Provider<TalkaoApiClient> talkaoApiClientProvider) {
    return new FragmentTranslator_MembersInjector(premiumHelperProvider, otherPlansPanelLauncherProvider, translatorProvider, talkaoApiClientProvider);
  }

  @Override
  public void injectMembers(FragmentTranslator instance) {
    // get() is called on every injection, so whether fragments share an instance depends on how
    // each provider is scoped.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectTalkaoApiClient(instance, talkaoApiClientProvider.get());
  }

  /**
   * Writes the field directly, which needs the target field to be visible within the package
   * rather than private.
   */
  public static void injectPremiumHelper(FragmentTranslator instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(FragmentTranslator instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectTranslator(FragmentTranslator instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectTalkaoApiClient(FragmentTranslator instance,
      TalkaoApiClient talkaoApiClient) {
    instance.talkaoApiClient = talkaoApiClient;
  }
}

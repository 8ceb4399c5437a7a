/*
 * Builds a Translator by gathering six dependencies from their providers and passing them to
 * ApplicationModule. The constructor and create() only store the module and the providers. get()
 * resolves a Context, a LanguageHelper and the Microsoft, Google, Naver and Talkao clients, and
 * the static provide method hands them to the module and rejects a null result. Nothing is cached,
 * so each get() resolves every dependency again and asks the module for a new Translator.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslatorFactory implements Factory<Translator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  /**
   * Each provider field has a distinct type, so a misordered argument in the constructor or
   * create() fails to compile rather than silently swapping dependencies.
   */
  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider;

  private final Provider<GoogleTranslateService> googleTranslateServiceProvider;

  private final Provider<NaverTranslateService> naverTranslateServiceProvider;

  private final Provider<TalkaoApiClient> talkaoApiClientProvider;

  public ApplicationModule_ProvideTranslatorFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<TalkaoApiClient> talkaoApiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceProvider = microsoftTranslatorServiceProvider;
    this.googleTranslateServiceProvider = googleTranslateServiceProvider;
    this.naverTranslateServiceProvider = naverTranslateServiceProvider;
    this.talkaoApiClientProvider = talkaoApiClientProvider;
  }

  @Override
  public Translator get() {
    // Each get() calls all six providers in argument order, Context first and TalkaoApiClient
    // last. A provider that throws stops the chain, so the remaining providers and the module
    // method never run.
    return provideTranslator(module, contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceProvider.get(), googleTranslateServiceProvider.get(), naverTranslateServiceProvider.get(), talkaoApiClientProvider.get());
  }

  public static ApplicationModule_ProvideTranslatorFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<TalkaoApiClient> talkaoApiClientProvider) {
    return new ApplicationModule_ProvideTranslatorFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceProvider, googleTranslateServiceProvider, naverTranslateServiceProvider, talkaoApiClientProvider);
  }

  public static Translator provideTranslator(ApplicationModule instance, Context context,
      LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorService,
      GoogleTranslateService googleTranslateService,
      NaverTranslateService naverTranslateService, TalkaoApiClient talkaoApiClient) {
    // Callers that already hold all six objects can call this directly and skip the providers. A
    // null Translator from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTranslator(context, languageHelper, microsoftTranslatorService, googleTranslateService, naverTranslateService, talkaoApiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

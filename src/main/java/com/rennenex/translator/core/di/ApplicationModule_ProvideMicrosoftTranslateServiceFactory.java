/*
 * Supplies a MicrosoftTranslatorServiceV3 that ApplicationModule builds from a Context. get()
 * resolves the Context through its provider and hands it to the static provide method, which calls
 * the module and rejects a null result. The factory holds only the module and the provider, never
 * the built service.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMicrosoftTranslateServiceFactory implements Factory<MicrosoftTranslatorServiceV3> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMicrosoftTranslateServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftTranslatorServiceV3 get() {
    // The provider is queried on every call, not once at construction.
    return provideMicrosoftTranslateService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMicrosoftTranslateServiceFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMicrosoftTranslateServiceFactory(module, contextProvider);
  }

  public static MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(
      ApplicationModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMicrosoftTranslateService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a NaverTranslateService that ApplicationModule creates from a Gson instance. get()
 * resolves Gson through its provider, and the static provide method passes it to the module and
 * rejects null. No instance is kept between calls.
 */
package com.rennenex.translator.core.di;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideNaverTranslateServiceFactory(ApplicationModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NaverTranslateService get() {
    // Gson is fetched anew on each call, so the module receives whatever the provider gives at
    // that moment.
    return provideNaverTranslateService(module, gsonProvider.get());
  }

  public static ApplicationModule_ProvideNaverTranslateServiceFactory create(
      ApplicationModule module, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  public static NaverTranslateService provideNaverTranslateService(ApplicationModule instance,
      Gson gson) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNaverTranslateService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

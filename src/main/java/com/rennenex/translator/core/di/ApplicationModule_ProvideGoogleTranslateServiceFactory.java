/*
 * Supplies a GoogleTranslateService by calling ApplicationModule on each get(). Nothing is cached,
 * so every call returns whatever the module returns at that moment.
 */
package com.rennenex.translator.core.di;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleTranslateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {
    // Delegates to the static method, so both entry points share the same null check.
    return provideGoogleTranslateService(module);
  }

  public static ApplicationModule_ProvideGoogleTranslateServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleTranslateServiceFactory(module);
  }

  public static GoogleTranslateService provideGoogleTranslateService(ApplicationModule instance) {
    // A null from the module fails fast here as a NullPointerException with this message, so it
    // never reaches dependents.
    return Preconditions.checkNotNull(instance.provideGoogleTranslateService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

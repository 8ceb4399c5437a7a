package com.rennenex.translator.core.di;

import android.content.Context;

import com.rennenex.translator.core.api.CustomLanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CustomLanguageHelper from the module and a Context. Nothing is cached, so every
 * get() calls the module again.
 */
public final class ApplicationModule_ProvideCustomLanguageHelperFactory implements Factory<CustomLanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCustomLanguageHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomLanguageHelper get() {
    // The dependency is fetched from its provider on each call, not once at construction.
    return provideCustomLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideCustomLanguageHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCustomLanguageHelperFactory(module, contextProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the fixed message.
   */
  public static CustomLanguageHelper provideCustomLanguageHelper(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCustomLanguageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

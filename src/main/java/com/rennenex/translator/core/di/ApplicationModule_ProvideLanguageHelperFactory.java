/*
 * Supplies a LanguageHelper that ApplicationModule builds from an Android Context. Each get()
 * first pulls a Context from its provider and then passes it to the module, so the factory keeps
 * no helper between calls.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLanguageHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    // The Context is resolved before the module runs, so if its provider throws, the module method
    // is never reached.
    return provideLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLanguageHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageHelperFactory(module, contextProvider);
  }

  public static LanguageHelper provideLanguageHelper(ApplicationModule instance, Context context) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLanguageHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a WordsAPIHelper from ApplicationModule with no other dependencies. Each get() calls
 * the module again, since the factory stores nothing but the module.
 */
package com.rennenex.translator.core.di;

import com.zenvafen.helper.wordsapi.WordsAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWordsAPIHelperFactory implements Factory<WordsAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWordsAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WordsAPIHelper get() {
    return provideWordsAPIHelper(module);
  }

  public static ApplicationModule_ProvideWordsAPIHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWordsAPIHelperFactory(module);
  }

  public static WordsAPIHelper provideWordsAPIHelper(ApplicationModule instance) {
    // A null helper triggers a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.provideWordsAPIHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps ApplicationModule.provideContext() as a Factory<Context>: get() passes the stored module
 * to the static provideContext and returns its result.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context the module was built with.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  /**
   * Set once in the constructor, so a null module fails only when get() runs.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // When provideContext() returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

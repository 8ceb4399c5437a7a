/*
 * Adapts ApplicationModule.provideGoogleCredentials() to Factory<GoogleCredentials>: create() or
 * the constructor keeps the module, get() routes through the static method, and that method
 * null-checks the module's answer.
 */
package com.rennenex.translator.core.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GoogleCredentials from ApplicationModule. No instance is kept here, so each
 * get() calls the module again.
 */
public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    return provideGoogleCredentials(module);
  }

  public static ApplicationModule_ProvideGoogleCredentialsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  public static GoogleCredentials provideGoogleCredentials(ApplicationModule instance) {
    // A null return from the module ends in a NullPointerException with this message, so callers
    // of get() never see null credentials.
    return Preconditions.checkNotNull(instance.provideGoogleCredentials(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

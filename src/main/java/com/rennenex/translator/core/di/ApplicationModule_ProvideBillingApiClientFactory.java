package com.rennenex.translator.core.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the BillingApiClient from the module and the GoogleCredentials. Nothing is cached, so
 * every get() calls the module again.
 */
public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // The dependency is fetched from its provider on each call, not once at construction.
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ApplicationModule_ProvideBillingApiClientFactory create(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the fixed message.
   */
  public static BillingApiClient provideBillingApiClient(ApplicationModule instance, GoogleCredentials googleCredentials) {
    return Preconditions.checkNotNull(instance.provideBillingApiClient(googleCredentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}

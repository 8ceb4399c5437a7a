/*
 * Supplies a TalkaoApiClient straight from ApplicationModule. It has no inputs beyond the module
 * and no caching, so each get() reaches the module again.
 */
package com.rennenex.translator.core.di;

import com.zenvafen.talkaoapi.TalkaoApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTalkaoApiClientFactory implements Factory<TalkaoApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTalkaoApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TalkaoApiClient get() {
    return provideTalkaoApiClient(module);
  }

  public static ApplicationModule_ProvideTalkaoApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTalkaoApiClientFactory(module);
  }

  public static TalkaoApiClient provideTalkaoApiClient(ApplicationModule instance) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of returning.
    return Preconditions.checkNotNull(instance.provideTalkaoApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.rennenex.premium.di;

import com.rennenex.premium.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PremiumRennenexModule.provideConversationPanelVMFactory() as a Provider. It holds no cache, so each get() calls the
 * module again; the component wraps it in DoubleCheck.
 */
public final class PremiumRennenexModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumRennenexModule module;

  public PremiumRennenexModule_ProvideConversationPanelVMFactoryFactory(PremiumRennenexModule module) {
    this.module = module;
  }

  @Override
  public PanelVMFactory get() {
    return provideConversationPanelVMFactory(module);
  }

  public static PremiumRennenexModule_ProvideConversationPanelVMFactoryFactory create(PremiumRennenexModule module) {
    return new PremiumRennenexModule_ProvideConversationPanelVMFactoryFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static PanelVMFactory provideConversationPanelVMFactory(PremiumRennenexModule instance) {
    return Preconditions.checkNotNull(instance.provideConversationPanelVMFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

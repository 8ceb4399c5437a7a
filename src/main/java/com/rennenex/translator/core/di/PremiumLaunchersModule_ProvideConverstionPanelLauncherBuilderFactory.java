/*
 * Supplies an OtherPlansPanelLauncher from the held PremiumLaunchersModule. get delegates to the
 * static provideConverstionPanelLauncherBuilder, which calls the module method with no arguments
 * and throws NullPointerException with a fixed message if it returns null. The component wraps
 * create's result in DoubleCheck, so this runs once per component.
 */
package com.rennenex.translator.core.di;

import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return provideConverstionPanelLauncherBuilder(module);
  }

  public static PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory create(
      PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }

  /**
   * Static so that a caller holding only a module can get the launcher with the same null check.
   */
  public static OtherPlansPanelLauncher provideConverstionPanelLauncherBuilder(
      PremiumLaunchersModule instance) {
    return Preconditions.checkNotNull(instance.provideConverstionPanelLauncherBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies DetailedConstants by calling the module's providesDetailedConstants with no other
 * inputs, and throws NullPointerException with a fixed message if that returns null. The factory
 * caches nothing itself; the component's DoubleCheck wrapper makes one instance per component,
 * shared by PanelVMFactory and PremiumRennenexDI.
 */
package com.rennenex.translator.core.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNull(instance.providesDetailedConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

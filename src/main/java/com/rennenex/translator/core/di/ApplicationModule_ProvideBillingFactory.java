/*
 * Wraps ApplicationModule.provideBilling() as a Factory<Billing>, and get() returns whatever the
 * module's provideBilling() returns. Its only state is the final module field.
 */
package com.rennenex.translator.core.di;

import org.solovyev.android.checkout.Billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Billing instance the module was built with.
 */
public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return provideBilling(module);
  }

  public static ApplicationModule_ProvideBillingFactory create(ApplicationModule module) {
    // Each call makes a new factory around the given module.
    return new ApplicationModule_ProvideBillingFactory(module);
  }

  public static Billing provideBilling(ApplicationModule instance) {
    // A null Billing from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning.
    return Preconditions.checkNotNull(instance.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

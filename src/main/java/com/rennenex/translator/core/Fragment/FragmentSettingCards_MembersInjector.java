/*
 * Copies a PremiumHelper and an OtherPlansPanelLauncher from two Dagger providers into the
 * matching fields of a FragmentSettingCards. injectMembers asks each provider for one value per
 * call, premium helper first, and passes each value to a static setter that assigns the field
 * directly. FragmentSettingCards expects both fields to be filled in its onCreate, before any view
 * code uses them.
 */
package com.rennenex.translator.core.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSettingCards_MembersInjector implements MembersInjector<FragmentSettingCards> {
  /**
   * Kept for the life of the injector. Each injectMembers call queries it once.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  public FragmentSettingCards_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
  }

  public static MembersInjector<FragmentSettingCards> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    return new FragmentSettingCards_MembersInjector(premiumHelperProvider, otherPlansPanelLauncherProvider);
  }

  @Override
  public void injectMembers(FragmentSettingCards instance) {
    // get() may return a new or a shared instance, depending on the scope of the Dagger binding.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
  }

  public static void injectPremiumHelper(FragmentSettingCards instance,
      PremiumHelper premiumHelper) {
    // Writes the field directly, so the field must stay visible to this class in the same package.
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(FragmentSettingCards instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }
}

/*
 * Copies a CustomLanguageHelper and a LanguageHelper from two Dagger providers into the matching
 * fields of a FragmentLanguageSpinner. injectMembers asks each provider for one value per call,
 * the custom helper first, and passes each value to a static setter that assigns the field
 * directly. The static setters can also be called on their own with ready-made values.
 */
package com.rennenex.translator.core.Fragment;

import com.rennenex.translator.core.api.CustomLanguageHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLanguageSpinner_MembersInjector implements MembersInjector<FragmentLanguageSpinner> {
  /**
   * Kept for the life of the injector and queried again on every injectMembers call.
   */
  private final Provider<CustomLanguageHelper> customLanguageHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public FragmentLanguageSpinner_MembersInjector(
      Provider<CustomLanguageHelper> customLanguageHelperProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    this.customLanguageHelperProvider = customLanguageHelperProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<FragmentLanguageSpinner> create(
      Provider<CustomLanguageHelper> customLanguageHelperProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new FragmentLanguageSpinner_MembersInjector(customLanguageHelperProvider, languageHelperProvider);
  }

  @Override
  public void injectMembers(FragmentLanguageSpinner instance) {
    // Each call to get() may give a new or a shared object, depending on how the provider is bound
    // in the Dagger graph.
    injectCustomLanguageHelper(instance, customLanguageHelperProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  public static void injectCustomLanguageHelper(FragmentLanguageSpinner instance,
      CustomLanguageHelper customLanguageHelper) {
    // Writes the field directly rather than through a setter, so the field must stay visible to
    // this class in the same package.
    instance.customLanguageHelper = customLanguageHelper;
  }

  public static void injectLanguageHelper(FragmentLanguageSpinner instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}

/*
 * Fills seven @Inject fields of MainActivity from Dagger providers: billing, translation, language
 * data, premium state, ads and two panel launchers. Construction only keeps the providers, so no
 * dependency is built until injectMembers runs and calls get() on each in turn. Every value passes
 * through a static setter that writes the package-visible field directly, so those fields must
 * stay non-private for this class to compile.
 */
package com.rennenex.translator.core.main;

import com.sellevex.premium.PremiumHelper;
import com.rennenex.premium.limitedOffer.LimitedOfferPanelLauncher;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * Providers are held rather than values, so each injectMembers call can yield new instances if
     * a provider is unscoped.
     */
    private final Provider<Billing> billingProvider;
    private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider;
    private final Provider<LanguageHelper> languageHelperProvider;
    private final Provider<PremiumHelper> premiumHelperProvider;
    private final Provider<AdsHelperBase> adsHelperBaseProvider;

    private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;
    private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

    /**
     * Stores the seven providers without calling any of them. Each parameter has a distinct type,
     * so a misordered argument fails to compile.
     */
    public MainActivity_MembersInjector(Provider<Billing> billingProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider, Provider<LanguageHelper> languageHelperProvider, Provider<PremiumHelper> premiumHelperProvider, Provider<AdsHelperBase> adsHelperBaseProvider, Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider, Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
        this.billingProvider = billingProvider;
        this.microsoftTranslatorServiceProvider = microsoftTranslatorServiceProvider;
        this.languageHelperProvider = languageHelperProvider;
        this.premiumHelperProvider = premiumHelperProvider;
        this.adsHelperBaseProvider = adsHelperBaseProvider;

        this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
        this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    }


    /**
     * Same as calling the constructor with these providers.
     */
    public static MembersInjector<MainActivity> create(Provider<Billing> billingProvider, Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider, Provider<LanguageHelper> languageHelperProvider, Provider<PremiumHelper> premiumHelperProvider, Provider<AdsHelperBase> adsHelperBaseProvider, Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider, Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
        return new MainActivity_MembersInjector(billingProvider, microsoftTranslatorServiceProvider, languageHelperProvider, premiumHelperProvider, adsHelperBaseProvider,
                otherPlansPanelLauncherProvider, limitedOfferPanelLauncherProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Fields are set in this fixed order; a provider that throws stops the sequence and leaves
        // the later fields unset.
        injectBilling(instance, billingProvider.get());
        injectMicrosoftTranslatorService(instance, microsoftTranslatorServiceProvider.get());
        injectLanguageHelper(instance, languageHelperProvider.get());
        injectPremiumHelper(instance, premiumHelperProvider.get());
        injectAdsHelperBase(instance, adsHelperBaseProvider.get());

        injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
        injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    }

    /**
     * Each static setter assigns one field with no null check, so a null from a caller reaches
     * MainActivity unchanged. A setter can also be used on its own to set a single field.
     */
    public static void injectBilling(MainActivity instance, Billing billing) {
        instance.billing = billing;
    }

    public static void injectMicrosoftTranslatorService(MainActivity instance, MicrosoftTranslatorServiceV3 microsoftTranslatorService) {
        instance.microsoftTranslatorService = microsoftTranslatorService;
    }

    public static void injectLanguageHelper(MainActivity instance, LanguageHelper languageHelper) {
        instance.languageHelper = languageHelper;
    }

    public static void injectPremiumHelper(MainActivity instance, PremiumHelper premiumHelper) {
        instance.premiumHelper = premiumHelper;
    }

    public static void injectAdsHelperBase(MainActivity instance, AdsHelperBase adsHelperBase) {
        instance.adsHelperBase = adsHelperBase;
    }

    /**
     * Like the other setters, this one only assigns; building the launcher is left entirely to its
     * provider.
     */
    public static void injectOtherPlansPanelLauncher(MainActivity instance, OtherPlansPanelLauncher otherPlansPanelLauncher) {
        instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
    }

    public static void injectLimitedOfferPanelLauncher(MainActivity instance, LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
        instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
    }
}

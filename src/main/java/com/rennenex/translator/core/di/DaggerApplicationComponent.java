/*
 * Wires the application's object graph and hands its shared objects to the activities and
 * fragments. The Builder collects three modules, and build calls the private constructor, which
 * runs initialize once to link a provider for each binding. Every binding except Gson is wrapped
 * by DoubleCheck.provider, which caches the first result, so one PremiumHelper, Billing or
 * LanguageHelper serves every screen. Each inject method fills one screen type by calling get on
 * the providers it needs, and that first get is when an object is actually built.
 * getPremiumRennenexDI exposes the premium panel graph through the same cached providers.
 */
package com.rennenex.translator.core.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.rennenex.premium.PanelVMFactory;
import com.rennenex.premium.di.PremiumRennenexDI;
import com.rennenex.premium.limitedOffer.LimitedOfferPanelLauncher;
import com.rennenex.premium.otherPlans.OtherPlansPanelLauncher;
import com.rennenex.translator.core.App;
import com.rennenex.translator.core.Fragment.FragmentHistory;
import com.rennenex.translator.core.Fragment.FragmentHistory_MembersInjector;
import com.rennenex.translator.core.Fragment.FragmentLanguageSpinner;
import com.rennenex.translator.core.Fragment.FragmentLanguageSpinner_MembersInjector;
import com.rennenex.translator.core.Fragment.FragmentSettingCards;
import com.rennenex.translator.core.Fragment.FragmentSettingCards_MembersInjector;
import com.rennenex.translator.core.Fragment.FragmentTranslator;
import com.rennenex.translator.core.Fragment.FragmentTranslator_MembersInjector;
import com.rennenex.translator.core.ads.AdsHelper;
import com.rennenex.translator.core.ads.AdsHelperBase;
import com.rennenex.translator.core.api.CustomLanguageHelper;
import com.rennenex.translator.core.loading.LoadingActivity;
import com.rennenex.translator.core.loading.LoadingActivity_MembersInjector;
import com.rennenex.translator.core.main.MainActivity;
import com.rennenex.translator.core.main.MainActivity_MembersInjector;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.TalkaoApiClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Cached objects belong to this instance. Two components built from the builder would each call
 * the module methods and keep separate copies, so screens injected by different components would
 * not share a PremiumHelper or Billing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field is set once in initialize and only read afterwards. The inject helpers
   * and getPremiumRennenexDI call get on them rather than holding objects themselves.
   */
  private Provider<PremiumHelper> providesPremiumHelperProvider;

  private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

  private Provider<BillingApiClient> provideBillingApiClientProvider;

  private Provider<Billing> provideBillingProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

  private Provider<MicrosoftTranslatorServiceV3> provideMicrosoftTranslateServiceProvider;

  private Provider<LanguageHelper> provideLanguageHelperProvider;

  private Provider<AdsHelper<UnifiedNativeAd>> provideAdsHelperProvider;

  private Provider<AdsHelperBase> providesAdsHelperBaseProvider;

  /**
   * Supplies the OtherPlansPanelLauncher. MainActivity, FragmentTranslator and
   * FragmentSettingCards all receive the one cached instance.
   */
  private Provider<OtherPlansPanelLauncher> provideConverstionPanelLauncherBuilderProvider;

  private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

  private Provider<GoogleTranslateService> provideGoogleTranslateServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<NaverTranslateService> provideNaverTranslateServiceProvider;

  private Provider<TalkaoApiClient> provideTalkaoApiClientProvider;

  private Provider<Translator> provideTranslatorProvider;

  private Provider<CustomLanguageHelper> provideCustomLanguageHelperProvider;

  private Provider<DetailedConstants> providesDetailedConstantsProvider;

  /**
   * Two fields share the type Provider<PremiumDetails>, so only argument position tells them apart
   * in the create calls below, and the compiler would not catch a swap.
   */
  private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

  private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

  private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

  /**
   * Backs getPremiumRennenexDI, the only place it is read.
   */
  private Provider<PremiumRennenexDI> providePremiumTalkaoDIProvider;

  /**
   * Private so that components are made only through Builder.build, which has already checked or
   * defaulted all three modules.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      PremiumModule premiumModuleParam, PremiumLaunchersModule premiumLaunchersModuleParam) {
    initialize(applicationModuleParam, premiumModuleParam, premiumLaunchersModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider defers each delegate's get until the wrapper's own first get. Order
   * matters here: create receives each dependency field's current value, so a provider must be
   * assigned on an earlier line than any factory that takes it, or that factory would be handed
   * null.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final PremiumModule premiumModuleParam,
      final PremiumLaunchersModule premiumLaunchersModuleParam) {
    this.providesPremiumHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(premiumModuleParam));
    this.provideGoogleCredentialsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(applicationModuleParam));
    // Takes the credentials provider assigned just above, which is why these two lines keep this
    // order.
    this.provideBillingApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(applicationModuleParam, provideGoogleCredentialsProvider));
    this.provideBillingProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingFactory.create(applicationModuleParam));
    // Context is assigned before the six later factories that take it: the subscription reminder,
    // the Microsoft service, the language helper, the limited-offer launcher, the Translator and
    // the custom language helper.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.providesSubscriptionsReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(premiumModuleParam, provideContextProvider));
    this.provideMicrosoftTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideMicrosoftTranslateServiceFactory.create(applicationModuleParam, provideContextProvider));
    this.provideLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
    this.provideAdsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideAdsHelperFactory.create(applicationModuleParam));
    // Takes the ads helper provider from the line above. Because that provider is cached, any
    // AdsHelper it asks for is the one shared instance.
    this.providesAdsHelperBaseProvider = DoubleCheck.provider(ApplicationModule_ProvidesAdsHelperBaseFactory.create(applicationModuleParam, provideAdsHelperProvider));
    this.provideConverstionPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory.create(premiumLaunchersModuleParam));
    this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory.create(premiumLaunchersModuleParam, provideContextProvider));
    this.provideGoogleTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleTranslateServiceFactory.create(applicationModuleParam));
    // Not wrapped in DoubleCheck, so every get on this provider calls the module's Gson method
    // again instead of returning a cached object. The Naver service below is the only binding here
    // that takes it.
    this.provideGsonProvider = ApplicationModule_ProvideGsonFactory.create(applicationModuleParam);
    this.provideNaverTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNaverTranslateServiceFactory.create(applicationModuleParam, provideGsonProvider));
    this.provideTalkaoApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideTalkaoApiClientFactory.create(applicationModuleParam));
    // Takes six providers (the context, the language helper and four translation clients), so it
    // must come after all of them. The Talkao client provider given here is the same cached one
    // FragmentTranslator reads directly.
    this.provideTranslatorProvider = DoubleCheck.provider(ApplicationModule_ProvideTranslatorFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider, provideGoogleTranslateServiceProvider, provideNaverTranslateServiceProvider, provideTalkaoApiClientProvider));
    this.provideCustomLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCustomLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
    this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(premiumModuleParam));
    this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitedOfferDetailsFactory.create(premiumModuleParam));
    this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideOtherPlansDetailsFactory.create(premiumModuleParam));
    // Argument order is positional: limited-offer details come first, then other-plans details,
    // which the factory stores as conversationPanelDetailsProvider. Swapping the two would still
    // compile but hand each panel the other's details.
    this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumModule_ProvideConversationPanelVMFactoryFactory.create(premiumModuleParam, providesPremiumHelperProvider, provideBillingProvider, providesDetailedConstantsProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
    // Reuses the same cached constants and details providers as the line above, so the
    // PremiumRennenexDI and the PanelVMFactory draw from one DetailedConstants and one of each
    // PremiumDetails.
    this.providePremiumTalkaoDIProvider = DoubleCheck.provider(ApplicationModule_ProvidePremiumTalkaoDIFactory.create(applicationModuleParam, provideConversationPanelVMFactoryProvider, providesDetailedConstantsProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
  }

  // App has no members to inject
  @Override
  public void inject(App app) {
  }

  /**
   * Each public inject override delegates to a private helper that returns the instance; the
   * return value is not used here.
   */
  @Override
  public void inject(LoadingActivity activity) {
    injectLoadingActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(FragmentTranslator fragment) {
    injectFragmentTranslator(fragment);
  }

  @Override
  public void inject(FragmentHistory fragment) {
    injectFragmentHistory(fragment);
  }

  @Override
  public void inject(FragmentLanguageSpinner fragment) {
    injectFragmentLanguageSpinner(fragment);
  }

  @Override
  public void inject(FragmentSettingCards fragment) {
    injectFragmentSettingCards(fragment);
  }

  /**
   * The first call runs the module method for this binding and caches the result. Later calls
   * return that same object.
   */
  @Override
  public PremiumRennenexDI getPremiumRennenexDI() {
    return providePremiumTalkaoDIProvider.get();
  }

  /**
   * LoadingActivity gets four objects. The same Billing and PremiumHelper instances later go to
   * MainActivity and the fragments, because each provider here caches its first result.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    LoadingActivity_MembersInjector.injectMBillingApiClient(instance, provideBillingApiClientProvider.get());
    LoadingActivity_MembersInjector.injectMBilling(instance, provideBillingProvider.get());
    LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(instance, providesSubscriptionsReminderProvider.get());
    return instance;
  }

  /**
   * Fills seven fields. The Billing passed here is the one LoadingActivity received, if both were
   * injected by this component.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectBilling(instance, provideBillingProvider.get());
    MainActivity_MembersInjector.injectMicrosoftTranslatorService(instance, provideMicrosoftTranslateServiceProvider.get());
    MainActivity_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
    MainActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    MainActivity_MembersInjector.injectAdsHelperBase(instance, providesAdsHelperBaseProvider.get());
    MainActivity_MembersInjector.injectOtherPlansPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
    MainActivity_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
    return instance;
  }

  /**
   * Fills four fields, including the Translator and the Talkao client, each taken straight from
   * its cached provider.
   */
  private FragmentTranslator injectFragmentTranslator(FragmentTranslator instance) {
    FragmentTranslator_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    FragmentTranslator_MembersInjector.injectOtherPlansPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
    FragmentTranslator_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
    FragmentTranslator_MembersInjector.injectTalkaoApiClient(instance, provideTalkaoApiClientProvider.get());
    return instance;
  }

  /**
   * FragmentHistory shares its LanguageHelper, PremiumHelper and AdsHelperBase instances with
   * MainActivity.
   */
  private FragmentHistory injectFragmentHistory(FragmentHistory instance) {
    FragmentHistory_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
    FragmentHistory_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    FragmentHistory_MembersInjector.injectAdsHelperBase(instance, providesAdsHelperBaseProvider.get());
    return instance;
  }

  /**
   * The only screen that receives the CustomLanguageHelper.
   */
  private FragmentLanguageSpinner injectFragmentLanguageSpinner(FragmentLanguageSpinner instance) {
    FragmentLanguageSpinner_MembersInjector.injectCustomLanguageHelper(instance, provideCustomLanguageHelperProvider.get());
    FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
    return instance;
  }

  /**
   * Receives the same PremiumHelper and OtherPlansPanelLauncher as MainActivity and
   * FragmentTranslator.
   */
  private FragmentSettingCards injectFragmentSettingCards(FragmentSettingCards instance) {
    FragmentSettingCards_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
    FragmentSettingCards_MembersInjector.injectOtherPlansPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
    return instance;
  }

  /**
   * Collects modules before build. Each setter may be called again, and the last value set wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PremiumModule premiumModule;

    private PremiumLaunchersModule premiumLaunchersModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails at this call
      // rather than later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder premiumModule(PremiumModule premiumModule) {
      this.premiumModule = Preconditions.checkNotNull(premiumModule);
      return this;
    }

    public Builder premiumLaunchersModule(PremiumLaunchersModule premiumLaunchersModule) {
      this.premiumLaunchersModule = Preconditions.checkNotNull(premiumLaunchersModule);
      return this;
    }

    /**
     * applicationModule and premiumModule must have been set, or checkBuilderRequirement throws
     * IllegalStateException naming the missing module class.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(premiumModule, PremiumModule.class);
      // premiumLaunchersModule is optional. If it was never set, a new one is made with its
      // no-argument constructor and kept in the builder, so a second build reuses it.
      if (premiumLaunchersModule == null) {
        this.premiumLaunchersModule = new PremiumLaunchersModule();
      }
      // Each build call returns a new component with its own caches, although components built
      // from one builder share the same module objects.
      return new DaggerApplicationComponent(applicationModule, premiumModule, premiumLaunchersModule);
    }
  }
}

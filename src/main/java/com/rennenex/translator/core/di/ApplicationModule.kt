/*
 * Hands Dagger the Context and Billing it was built with, and builds the rest from them: the AdMob
 * ads helper and its base wrapper, the language helpers, the billing client, and the Microsoft,
 * Google, Naver and Talkao clients that provideTranslator combines into one Translator. Most
 * bindings are @Singleton, made once per component; Gson and WordsAPIHelper are unscoped.
 * PremiumRennenexDI is assembled from premium bindings this module does not provide.
 */
package com.rennenex.translator.core.di

import android.content.Context
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.gson.Gson
import com.rennenex.premium.PanelVMFactory
import com.rennenex.premium.di.PremiumRennenexDI
import com.rennenex.translator.core.R
import com.rennenex.translator.core.ads.AdsHelper
import com.rennenex.translator.core.ads.AdsHelperBase
import com.rennenex.translator.core.ads.AdsHelperImpl
import com.rennenex.translator.core.api.CustomLanguageHelper
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.helper.translate.LanguageHelper
import com.zenvafen.helper.translate.Translator
import com.zenvafen.helper.translate.google.GoogleTranslateService
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3
import com.zenvafen.helper.translate.naver.NaverTranslateService
import com.zenvafen.helper.wordsapi.WordsAPIHelper
import com.zenvafen.talkaoapi.TalkaoApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.solovyev.android.checkout.Billing

/**
 * The remote services' base URLs are settings (R.string.*_base_url).
 */
@Module
class ApplicationModule(private val context: Context, private val billing: Billing) {

    @Provides
    @Singleton
    fun provideContext(): Context = context

    /**
     * Dagger never constructs Billing; the one passed to the module is returned on every request.
     */
    @Provides
    @Singleton
    fun provideBilling(): Billing = billing

    /**
     * Not scoped: each request gets a new Gson.
     */
    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideGoogleCredentials(): GoogleCredentials = GoogleCredentials()

    /**
     * The GoogleCredentials here is the singleton from provideGoogleCredentials, shared with every
     * other user of that type.
     */
    @Provides
    @Singleton
    fun provideBillingApiClient(googleCredentials: GoogleCredentials): BillingApiClient =
        BillingApiClient(googleCredentials, context.getString(R.string.billing_api_base_url))

    @Provides
    @Singleton
    fun provideAdsHelper(): AdsHelper<UnifiedNativeAd> = AdsHelperImpl()

    /**
     * Wraps the singleton AdsHelper from provideAdsHelper, so AdsHelperBase and direct AdsHelper
     * users act on one instance.
     */
    @Provides
    @Singleton
    fun providesAdsHelperBase(adsHelper: AdsHelper<UnifiedNativeAd>): AdsHelperBase = AdsHelperBase(adsHelper)

    @Provides
    @Singleton
    fun provideLanguageHelper(context: Context): LanguageHelper = LanguageHelper(context)

    /**
     * Reads the language pair from resources on each getter call, not once, since
     * CustomLanguageHelper keeps only the context.
     */
    @Provides
    @Singleton
    fun provideCustomLanguageHelper(context: Context): CustomLanguageHelper = CustomLanguageHelper(context)

    @Provides
    @Singleton
    fun provideMicrosoftTranslateService(context: Context): MicrosoftTranslatorServiceV3 =
        MicrosoftTranslatorServiceV3(context, context.getString(R.string.microsoft_base_url))

    @Provides
    @Singleton
    fun provideGoogleTranslateService(): GoogleTranslateService =
        GoogleTranslateService(context.getString(R.string.google_translate_base_url))

    /**
     * Receives a fresh Gson from the unscoped provideGson, but only once, because this binding is
     * a singleton.
     */
    @Provides
    @Singleton
    fun provideNaverTranslateService(gson: Gson): NaverTranslateService =
        NaverTranslateService(gson, context.getString(R.string.naver_base_url))

    @Provides
    @Singleton
    fun provideTalkaoApiClient(): TalkaoApiClient = TalkaoApiClient(context.getString(R.string.talkao_base_url))

    /**
     * Each service argument is its singleton, so the Translator shares its clients with any class
     * that injects them directly.
     */
    @Provides
    @Singleton
    fun provideTranslator(
        context: Context,
        languageHelper: LanguageHelper,
        microsoftTranslatorService: MicrosoftTranslatorServiceV3,
        googleTranslateService: GoogleTranslateService,
        naverTranslateService: NaverTranslateService,
        talkaoApiClient: TalkaoApiClient
    ): Translator = Translator(context, languageHelper, microsoftTranslatorService,
        googleTranslateService, naverTranslateService, talkaoApiClient)

    /**
     * Unscoped: each injection point receives its own WordsAPIHelper.
     */
    @Provides
    fun provideWordsAPIHelper(): WordsAPIHelper = WordsAPIHelper()

    /**
     * Argument order matters: the limited-offer details go before the other-plans details.
     */
    @Provides
    @Singleton
    fun providePremiumTalkaoDI(
        panelVMFactory: PanelVMFactory,
        detailedConstants: DetailedConstants,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS") otherPlansDetails: PremiumDetails
    ): PremiumRennenexDI = PremiumRennenexDI(panelVMFactory, detailedConstants, limitedOfferDetails, otherPlansDetails)
}

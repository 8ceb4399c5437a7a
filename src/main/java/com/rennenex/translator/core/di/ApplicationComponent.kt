/*
 * Lists the classes whose @Inject members Dagger fills from the three modules, and exposes the
 * PremiumRennenexDI binding to callers that hold the component.
 */
package com.rennenex.translator.core.di

import com.rennenex.premium.di.PremiumRennenexDI
import com.rennenex.translator.core.App
import com.rennenex.translator.core.Fragment.FragmentHistory
import com.rennenex.translator.core.Fragment.FragmentLanguageSpinner
import com.rennenex.translator.core.Fragment.FragmentSettingCards
import com.rennenex.translator.core.Fragment.FragmentTranslator
import com.rennenex.translator.core.loading.LoadingActivity
import com.rennenex.translator.core.main.MainActivity
import dagger.Component
import javax.inject.Singleton

/**
 * The app-wide graph that App builds in onCreate; every screen injects itself from it.
 */
@Singleton
@Component(modules = [ApplicationModule::class, PremiumModule::class, PremiumLaunchersModule::class])
interface ApplicationComponent {
    /**
     * Each inject method fills only the declared type's members, so a subclass passed in gets no
     * fields of its own injected.
     */
    fun inject(app: App)
    fun inject(activity: LoadingActivity)
    fun inject(activity: MainActivity)
    fun inject(fragment: FragmentTranslator)
    fun inject(fragment: FragmentHistory)
    fun inject(fragment: FragmentLanguageSpinner)
    fun inject(fragment: FragmentSettingCards)

    /**
     * Singleton-scoped in ApplicationModule, so every call returns the same instance.
     */
    fun getPremiumRennenexDI(): PremiumRennenexDI
}

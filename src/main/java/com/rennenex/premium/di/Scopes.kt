package com.rennenex.premium.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/** 
 * Holds scope annotations used by this library.
 */
interface Scopes{

    /**
     * Dagger matches this annotation on the component and its scoped providers.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PremiumRennenex
}

package com.sellevex.premium.launcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the premium panels' launcher builders. The app keeps one configured builder and makes a
 * copy (newBuilder) for each launch.
 */
abstract class PremiumActivityLauncherBuilder {

    abstract fun newBuilder(): PremiumActivityLauncherBuilder

    /**
     * Copies this builder's fields into newBuilder. The base holds none.
     */
    open fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
    }

    /**
     * Throws IllegalArgumentException naming a required field left unset. The base requires none.
     */
    @Throws(IllegalArgumentException::class)
    open fun checkRequiredArguments() {
    }

    abstract fun build(source: LauncherBuilderSource): PremiumActivityLauncher

    abstract fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher

    /**
     * Checks the required fields, then builds a launcher from the activity, for its result when
     * requestCode is given.
     */
    fun build(activity: AppCompatActivity, requestCode: Int?): PremiumActivityLauncher {
        checkRequiredArguments()
        val source = LauncherBuilderSourceActivity(activity)
        return if (requestCode == null) build(source) else buildForResult(source, requestCode)
    }

    /**
     * As build(AppCompatActivity, Int?), from a fragment.
     */
    fun build(fragment: Fragment, requestCode: Int?): PremiumActivityLauncher {
        checkRequiredArguments()
        val source = LauncherBuilderSourceFragment(fragment)
        return if (requestCode == null) build(source) else buildForResult(source, requestCode)
    }
}

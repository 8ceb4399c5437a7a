/*
 * Collects an app icon, app name, prefix and premium panel reason through chained setters, then
 * turns them into an ActivityOtherPlansPanel.Builder that launches the panel. newBuilder and
 * copyBuilder clone the base builder state and these four fields into a fresh instance.
 * checkRequiredArguments rejects a builder with any of the four unset. build and buildForResult
 * pick the builder constructor from the source's type, and fillBuilder copies the fields across,
 * adding the free-trial suffix to the prefix; fillBuilder throws if any field is still null, the
 * same condition checkRequiredArguments reports.
 */
package com.rennenex.premium.otherPlans

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason

class OtherPlansPanelLauncher: PremiumActivityLauncherBuilder() {

    companion object {
        /**
         * Appended to the caller's prefix in fillBuilder, so a prefix of "app" is passed on as
         * "app_freeTrial".
         */
        private const val FREE_TRIAL_PREFIX = "_freeTrial"
    }

    /**
     * Each field stays null until its setter runs, which is how a missing value is detected.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPanelPremiumReason: PremiumPanelReason? = null

    /**
     * Each setter stores its value and returns this so the calls can be chained.
     */
    fun appIcon(@DrawableRes appIcon: Int): OtherPlansPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    fun appName(@StringRes appName: Int): OtherPlansPanelLauncher {
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): OtherPlansPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): OtherPlansPanelLauncher {
        mPanelPremiumReason = panelPremiumReason
        return this
    }

    override fun newBuilder(): OtherPlansPanelLauncher {
        val newBuilder = OtherPlansPanelLauncher()
        copyBuilder(newBuilder)
        return newBuilder
    }

    /**
     * Runs the base copy first and then copies the four fields; the cast relies on newBuilder
     * being an OtherPlansPanelLauncher, which holds for the instance newBuilder passes in.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)

        (newBuilder as OtherPlansPanelLauncher).apply {
            mAppIcon = this@OtherPlansPanelLauncher.mAppIcon
            mAppName = this@OtherPlansPanelLauncher.mAppName
            mAppPrefix = this@OtherPlansPanelLauncher.mAppPrefix
            mPanelPremiumReason = this@OtherPlansPanelLauncher.mPanelPremiumReason
        }
    }

    /**
     * Runs after the base checks and throws only for the first missing field, in the order icon,
     * name, prefix, reason.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()

        if (mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        } else if (mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        } else if (mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        } else if (mPanelPremiumReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    /**
     * The when expression has no else branch, so it compiles only because these three types cover
     * every LauncherBuilderSource.
     */
    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher = when (source) {
        is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity).fillBuilder()
        is LauncherBuilderSourceContext -> ActivityOtherPlansPanel.Builder(source.context).fillBuilder()
        is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment).fillBuilder()
    }

    /**
     * Only activity and fragment sources are handled here, and the request code is set after the
     * fields are filled.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        return when (source) {
            is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity)
                .fillBuilder()
                .requestCode(requestCode)
            is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment)
                .fillBuilder()
                .requestCode(requestCode)
        }
    }

    /**
     * Each !! throws a NullPointerException if its field was never set.
     */
    private fun ActivityOtherPlansPanel.Builder.fillBuilder(): ActivityOtherPlansPanel.Builder {
        return this.appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix("${mAppPrefix!!}$FREE_TRIAL_PREFIX")
            .premiumPanelReason(mPanelPremiumReason!!)
    }
}

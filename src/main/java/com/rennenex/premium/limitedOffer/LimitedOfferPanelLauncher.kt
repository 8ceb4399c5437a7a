/*
 * Collects the settings for the limited-offer premium panel in a fluent builder and turns them
 * into an ActivityLimitedOffer.Builder launcher. newBuilder and copyBuilder duplicate a configured
 * builder field by field, on top of the base class copy. build and buildForResult choose the
 * activity builder from the kind of source, then fillBuilder transfers the stored values.
 * fillBuilder force-unwraps every field, so checkRequiredArguments must have passed first or a
 * NullPointerException follows.
 */
package com.rennenex.premium.limitedOffer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.launcher.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason

class LimitedOfferPanelLauncher : PremiumActivityLauncherBuilder() {
    @DrawableRes
    private var mAppIcon: Int? = null

    @StringRes
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    /**
     * Starts at zero and only grows, because addFlags ORs new bits in. For example, adding 0x1
     * then 0x4 leaves 0x5.
     */
    private var mFlags: Int = 0

    fun appIcon(@DrawableRes appIcon: Int) = apply {
        mAppIcon = appIcon
    }

    fun appName(@StringRes appName: Int) = apply {
        mAppName = appName
    }

    fun appPrefix(appPrefix: String) = apply {
        mAppPrefix = appPrefix
    }

    fun primaryDescription(primaryDescription: String) = apply {
        mPrimaryDescription = primaryDescription
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason) = apply {
        mPremiumPanelReason = panelPremiumReason
    }

    fun addFlags(flags: Int) = apply {
        mFlags = mFlags or flags
    }


    /**
     * Returns a fresh instance carrying all current settings, so later changes to either builder
     * do not affect the other.
     */
    override fun newBuilder(): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher().also {
            copyBuilder(it)
        }
    }

    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        // The cast throws ClassCastException for any other builder type; after it, the smart cast
        // allows the private fields to be assigned.
        newBuilder as LimitedOfferPanelLauncher
        newBuilder.mAppIcon = mAppIcon
        newBuilder.mAppName = mAppName
        newBuilder.mAppPrefix = mAppPrefix
        newBuilder.mPrimaryDescription = mPrimaryDescription
        newBuilder.mPremiumPanelReason = mPremiumPanelReason
        newBuilder.mFlags = mFlags
    }

    /**
     * Runs the base checks first, then throws for the first missing field in the order listed. The
     * message names the setter the caller should use.
     */
    @Throws(IllegalArgumentException::class)
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()

        if (mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }

        if (mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        }

        if (mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }

        if (mPrimaryDescription == null) {
            throw IllegalArgumentException("Debe proporcionar primaryDescription")
        }

        if (mPremiumPanelReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }

    }

    /**
     * Each source kind is passed to the matching ActivityLimitedOffer.Builder constructor before
     * the shared fields are filled in.
     */
    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        return when (source) {
            is LauncherBuilderSourceContext -> ActivityLimitedOffer.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)

        }.let {
            fillBuilder(it)
        }

    }

    /**
     * Only fragment and activity sources are accepted here. The request code is applied after the
     * shared fields.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        return when (source) {
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }.let {
            fillBuilder(it)
                .requestCode(requestCode)
        }
    }

    private fun fillBuilder(activityBuilder: ActivityLimitedOffer.Builder): ActivityLimitedOffer.Builder {
        return activityBuilder.appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix("${mAppPrefix!!}$LIMITED_OFFER_PREFIX")
            .primaryDescription(mPrimaryDescription!!)
            .premiumPanelReason(mPremiumPanelReason!!)
            .flags(mFlags)
    }

    companion object {
        private const val LIMITED_OFFER_PREFIX = "_limitedOffer"
    }
}

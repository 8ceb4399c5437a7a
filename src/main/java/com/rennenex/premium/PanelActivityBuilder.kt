package com.rennenex.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason

/**
 * Shared part of the panels' nested Builders: it collects the extras the panel reads and, on
 * launch, starts [activityClass] from whichever source it was made with. Exactly one of
 * [context], [fragment] and [activity] is set.
 */
abstract class PanelActivityBuilder<B : PanelActivityBuilder<B>>(
    private val activityClass: Class<out Activity>,
    private val context: Context?,
    private val fragment: Fragment?,
    private val activity: AppCompatActivity?
) : PremiumPanelBuilder {
    protected val extras = Bundle()
    protected var flags = 0
    private var requestCode: Int? = null

    fun appIcon(@DrawableRes appIcon: Int): B = self { extras.putInt(EXTRA_APP_ICON, appIcon) }

    fun appName(@StringRes appName: Int): B = self { extras.putInt(EXTRA_APP_NAME, appName) }

    fun appPrefix(appPrefix: String): B = self { extras.putString(EXTRA_APP_PREFIX, appPrefix) }

    fun premiumPanelReason(premiumPanelReason: PremiumPanelReason): B =
        self { extras.putSerializable(EXTRA_PREMIUM_PANEL_REASON, premiumPanelReason) }

    /**
     * With a request code the panel is started for a result, when the source is an activity or
     * a fragment.
     */
    fun requestCode(requestCode: Int): B = self { this.requestCode = requestCode }

    @Suppress("UNCHECKED_CAST")
    private fun self(block: () -> Unit): B {
        block()
        return this as B
    }

    override fun launch() {
        val source: Context = activity ?: fragment?.requireContext() ?: context!!
        val intent = Intent(source, activityClass).putExtras(extras).addFlags(flags)
        if (source !is Activity) {
            // Started from a plain context, the panel needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val code = requestCode
        when {
            code != null && activity != null -> activity.startActivityForResult(intent, code)
            code != null && fragment != null -> fragment.startActivityForResult(intent, code)
            fragment != null -> fragment.startActivity(intent)
            else -> source.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_APP_ICON = "appIcon"
        const val EXTRA_APP_NAME = "appName"
        const val EXTRA_APP_PREFIX = "appPrefix"
        const val EXTRA_PREMIUM_PANEL_REASON = "premiumPanelReason"
    }
}

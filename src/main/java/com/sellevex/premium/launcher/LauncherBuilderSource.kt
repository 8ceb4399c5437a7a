package com.sellevex.premium.launcher

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Where a premium activity is started from.
 */
sealed class LauncherBuilderSource

/**
 * The sources that can receive the started activity's result.
 */
sealed interface LauncherBuilderSourceForResult

class LauncherBuilderSourceContext(val context: Context) : LauncherBuilderSource()

class LauncherBuilderSourceActivity(val appCompatActivity: AppCompatActivity) : LauncherBuilderSource(), LauncherBuilderSourceForResult

class LauncherBuilderSourceFragment(val fragment: Fragment) : LauncherBuilderSource(), LauncherBuilderSourceForResult

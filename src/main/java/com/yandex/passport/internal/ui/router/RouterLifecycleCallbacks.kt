/*
 * Application-wide activity callbacks that switch the router activity's background while a
 * BouncerActivity comes and goes, and only when the router's background switch is enabled. When a
 * bouncer resumes, the router's root view turns transparent. When it pauses, the root takes the
 * BackgroundColor resource from the login properties, or otherwise goes through ViewUtils.s0 with
 * the default roundabout color. Each change is mirrored into backgroundState as ColorTransparent,
 * ImageResource or DefaultBackground. All other callbacks do nothing.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import com.yandex.passport.R
import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import v5.a_2 as ViewUtils

internal class RouterLifecycleCallbacks(private val activity: GlobalRouterActivity) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The parameter is whichever activity resumed, not the router held in the field, so the
        // type check limits this to bouncer events.
        if (activity is BouncerActivity && this.activity.isBackgroundSwitchEnabled()) {
            val view = this.activity.routerView.value.root
            view.setBackgroundColor(Color.TRANSPARENT)
            this.activity.backgroundState.value = ColorTransparent
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is BouncerActivity && this.activity.isBackgroundSwitchEnabled()) {

            val backgroundProperties = this.activity.loginProperties.value
                ?.visualProperties
                ?.appearance
                ?.backgroundProperties

            // Null login properties or background properties, or any type other than
            // BackgroundColor, fall back to the default background.
            if (backgroundProperties is BackgroundColor) {
                this.activity.routerView.value.root.setBackgroundResource(backgroundProperties.resId)
                this.activity.backgroundState.value = ImageResource(backgroundProperties.resId)
            } else {
                ViewUtils.s0(
                    this.activity.routerView.value.root,
                    R.color.passport_roundabout_background,
                )
                this.activity.backgroundState.value = DefaultBackground
            }

            val logger2 = Logger2.controller
            if (logger2.isEnabled()) {
                Logger2.log(
                    LogLevel2.DEBUG,
                    null,
                    "Set background for GlobalRouterActivity. BackgroundProperties is $backgroundProperties",
                )
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

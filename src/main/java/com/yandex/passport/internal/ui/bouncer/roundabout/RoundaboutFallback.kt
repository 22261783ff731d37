/*
 * Gives the fallback base its layout: one FallbackViewFactory, built from the activity with kind 2
 * when the object is constructed, serves as the layout provider.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import app.layout.FallbackBase
import u8.a_2 as LayoutProvider
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackViewFactory

class RoundaboutFallback(
    activity: Activity,
) : FallbackBase() {

    /**
     * createLayout returns this same factory instance on every call.
     */
    private val fallback = FallbackViewFactory(activity, 2)

    override fun createLayout(): LayoutProvider {
        return fallback
    }
}

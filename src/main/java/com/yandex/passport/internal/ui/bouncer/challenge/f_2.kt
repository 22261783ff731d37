package com.yandex.passport.internal.ui.bouncer.challenge

import android.app.Activity
import android.view.View
import com.yandex.passport.internal.properties.BouncerProperties

/**
 * The challenge's view holder, taken as the Compose challenge view in the properties' progress look (a
 * guess; R8's `challenge.f_2`; `FeedValueSupplier` 28 makes it from the bouncer renderer's activity and
 * properties where a flag asks for it).
 */
internal class f_2(activity: Activity, properties: BouncerProperties) : p8.g_2() {
    private val challengeView = ComposeChallengeView(activity, properties.progressProperties)

    override fun g(): View = challengeView.view
}

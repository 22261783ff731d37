package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.flags.FlagRepository

/**
 * R8's `push.Q_2`, which `app/di/factory/ServiceFactory` 13 makes over the context, the application's
 * details, the analytics package's `h_2`, taken as the SDK's [AnalyticsTracker] that the push service reads
 * the device id from (a guess), and the flags; the name is this build's. Nothing calls a member.
 */
class PushAnalyticsHelper(
    val context: Context,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val analyticsTracker: AnalyticsTracker,
    val flagRepository: FlagRepository,
)

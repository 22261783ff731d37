package com.yandex.passport.internal.network

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.report.reporters.PlaceReporter

/** `OkHttpClientProvider` builds it, each backend client is given it; no caller reads a member. */
class BackendParser internal constructor(
    private val tracker: AnalyticsTrackerWrapper,
    private val clock: Clock,
    private val reporter: PlaceReporter,
)

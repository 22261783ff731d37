package com.yandex.passport.internal.ui.common.web

/**
 * The web screens' controller, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
internal class WebController(
    @JvmField val urlMatcher: WebUrlMatcher,
    @JvmField val activity: android.app.Activity,
    @JvmField val caseFactory: WebCaseFactory,
    @JvmField val tracker: com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper,
    @JvmField val config: WebConfig,
)

package com.yandex.passport.internal.ui.common.web

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the web screens' controller.
 */
internal class WebController(
    @JvmField val urlMatcher: WebUrlMatcher,
    @JvmField val activity: android.app.Activity,
    @JvmField val caseFactory: WebCaseFactory,
    @JvmField val tracker: com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper,
    @JvmField val config: WebConfig,
)

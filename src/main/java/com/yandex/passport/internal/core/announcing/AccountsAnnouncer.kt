package com.yandex.passport.internal.core.announcing

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the announcer of account changes to the other apps.
 */
internal class AccountsAnnouncer(
    @JvmField val context: android.content.Context,
    @JvmField val applicationDetails: com.yandex.passport.common.ApplicationDetails,
    @JvmField val performanceReporter: com.yandex.passport.internal.report.reporters.PerformanceReporter,
    @JvmField val analyticsSender: com.yandex.passport.common.analytics.AnalyticsSender,
    @JvmField val config: com.yandex.passport.internal.config.AnnouncementConfig,
)

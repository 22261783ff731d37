package com.yandex.passport.internal.core.announcing

/**
 * The announcer of account changes to the other apps, with only the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` calls (nothing reads it).
 */
internal class AccountsAnnouncer(
    @JvmField val context: android.content.Context,
    @JvmField val applicationDetails: com.yandex.passport.common.ApplicationDetails,
    @JvmField val performanceReporter: com.yandex.passport.internal.report.reporters.PerformanceReporter,
    @JvmField val analyticsSender: com.yandex.passport.common.analytics.AnalyticsSender,
    @JvmField val config: com.yandex.passport.internal.config.AnnouncementConfig,
)

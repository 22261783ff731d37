package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ReportSink

/**
 * The web sign-in's handler of its reports, on the library's report sink and its feature flags: the
 * process component makes it (ReporterProviders 20) and hands it on (SwitchingProvider 8); no caller
 * calls a member of it yet.
 */
internal class SlothHandler(
    private val reportSink: ReportSink,
    private val featureFlags: FeatureFlags,
)

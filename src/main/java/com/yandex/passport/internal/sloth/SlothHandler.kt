package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.sloth.EbsEvent

/**
 * The web sign-in's handler of its reports, on the library's report sink and its feature flags: the
 * process component makes it (ReporterProviders 20) and hands it on (SwitchingProvider 8); the web
 * sign-in's host holder takes it as its report delegate (`push/ProviderFactory` 1).
 */
internal class SlothHandler(
    private val reportSink: ReportSink,
    private val featureFlags: FeatureFlags,
) : EbsEvent {
    /** A session's report (its step, a cancelled scope, ...) goes to the sink under its kind's name, its text as the one parameter. */
    override fun report(event: Any) = reportSink.report(event.javaClass.simpleName, mapOf("event" to event.toString()))
}

/*
 * Collects every value of the flow with a mode-0 StandaloneSlothEventCollector, so each value is
 * handled as a sloth action. It suspends until the flow completes.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.report.reporters.CustomEventReporter as EventReporter
import kotlinx.coroutines.flow.Flow

internal suspend fun collectStandaloneSlothEvents(
    flow: Flow<*>,
    activity: StandaloneSlothActivity,
    reporter: EventReporter
) {
    flow.collect(StandaloneSlothEventCollector(activity, reporter, 0))
}

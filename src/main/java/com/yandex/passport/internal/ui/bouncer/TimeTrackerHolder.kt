/*
 * Keeps an optional time tracker, and the wrapper model is accepted but not stored.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.report.TimeTracker

internal class TimeTrackerHolder(
    twm: TimeTrackerWrapperModel,
    val timeTracker: TimeTracker?,
)

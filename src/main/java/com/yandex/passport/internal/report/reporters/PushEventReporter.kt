package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/**
 * The push events' reporter, through the library's [EventReporter] as [PushReporter]; nothing calls
 * a member of its own (`push/LoginProviderFactory` kind 0 hands it to the push service).
 */
internal class PushEventReporter(reporter: EventReporter) : TypedHolder(reporter)

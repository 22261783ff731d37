package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/**
 * Written (in no file; `push/LoginProviderFactory` kind 0 hands it to the push service): the push
 * events' reporter, through the library's [EventReporter] as the first commit's [PushReporter]; no
 * file calls a member of its own.
 */
internal class PushEventReporter(reporter: EventReporter) : TypedHolder(reporter)

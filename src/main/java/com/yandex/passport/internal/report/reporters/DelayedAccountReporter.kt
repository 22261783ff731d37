package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/** The reports of the accounts' synchronization (the accounts that only the library's database keeps). */
class DelayedAccountReporter(eventReporter: EventReporter) : TypedHolder(eventReporter)

package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/**
 * Written (no file holds it; `di/module/SlothUseCaseProviderFactory` id 0 hands it to the accounts'
 * saver): the reports of a known account updated as it is saved. No caller reads a member of it yet.
 */
class UpdateReporter(eventReporter: EventReporter) : TypedHolder(eventReporter)

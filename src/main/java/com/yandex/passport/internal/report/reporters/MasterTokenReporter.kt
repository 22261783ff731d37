package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/**
 * The reports of an account's master token as it is saved (`di/module/SlothUseCaseProviderFactory` id
 * 0 hands it to the accounts' saver). No caller reads a member of it yet.
 */
class MasterTokenReporter(eventReporter: EventReporter) : TypedHolder(eventReporter)

package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/** Reports the failures of a token's encryption (`internal.usecase.SecretEncryptor`). */
internal class EncryptReporter(reporter: EventReporter) : TypedHolder(reporter)

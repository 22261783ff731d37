package com.yandex.passport.internal.report.reporters

import android.content.Context
import app.dispatch.TypedHolder
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.EventReporter

/**
 * One of the library's reporters (R8's `reporters.r_2`; `app/di/SwitchingProvider` 17 makes it over the
 * context, the event reporter and the flags; the name is this build's). No report of it is called yet.
 */
internal class ContextFlagReporter(
    val context: Context,
    reporter: EventReporter,
    flagRepository: FlagRepository,
) : TypedHolder(reporter) {
    init {
        // The reporters' flag read (TypedHolder's flagRepository) goes through these flags.
        this.flagRepository = flagRepository
    }
}

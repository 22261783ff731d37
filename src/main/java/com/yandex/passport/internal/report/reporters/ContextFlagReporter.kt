package com.yandex.passport.internal.report.reporters

import android.content.Context
import app.dispatch.TypedHolder
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.EventReporter

/**
 * Written (R8's `reporters.r_2`, in no other file; the first commit's `app/di/SwitchingProvider` 17 makes it over
 * the context, the event reporter and the flags; the name is this build's): one of the library's reporters. No
 * report of it is called yet.
 */
internal class ContextFlagReporter(
    val context: Context,
    reporter: EventReporter,
    flagRepository: FlagRepository,
) : TypedHolder(reporter) {
    // The flags go into the reporters' base, which reads them while reporting is enabled.
    init {
        this.flagRepository = flagRepository
    }
}

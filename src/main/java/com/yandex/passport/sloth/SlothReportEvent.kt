package com.yandex.passport.sloth

/** The name of a web sign-in session's report. */
object SlothReportEvent {
    const val SESSION_START = "sloth.session_start"
}

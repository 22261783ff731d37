package com.yandex.passport.sloth

import com.yandex.passport.sloth.ui.UiEvent2

/**
 * A report of a web sign-in session's screen, sent as one of its UI events ([name], with its [code]);
 * its companion names the session's reports.
 */
class SlothReportEvent(val name: String, val code: Int) : UiEvent2 {
    companion object {
        const val SESSION_START = "sloth.session_start"
    }
}

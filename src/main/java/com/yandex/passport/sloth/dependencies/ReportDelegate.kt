package com.yandex.passport.sloth.dependencies

/** The host's taker of a web sign-in session's reports: the session's reporter ([com.yandex.passport.sloth.Reporter]). */
typealias ReportDelegate = com.yandex.passport.sloth.EbsEvent

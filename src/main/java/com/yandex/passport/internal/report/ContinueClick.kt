package com.yandex.passport.internal.report

/** The report event "apps_access.continue_click". */
object ContinueClick : ReportEventBase(null, "apps_access.continue_click")

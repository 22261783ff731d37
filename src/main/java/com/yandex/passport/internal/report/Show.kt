package com.yandex.passport.internal.report

/** The report event "logout_bottomsheet.show". */
object Show : ReportEventBase(null, "logout_bottomsheet.show")

package com.yandex.passport.internal.report

/** Root of the "sloth" report events. */
object SlothReport : ReportEventBase(null, "sloth")

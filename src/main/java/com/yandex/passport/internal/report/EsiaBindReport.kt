package com.yandex.passport.internal.report

/** Root of the "esia_bind" report events. */
object EsiaBindReport : ReportEventBase(null, "esia_bind")

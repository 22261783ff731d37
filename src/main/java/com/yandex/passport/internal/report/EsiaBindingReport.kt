package com.yandex.passport.internal.report

/** Root of the "esia_binding" report events. */
object EsiaBindingReport : ReportEventBase(null, "esia_binding")

package com.yandex.passport.internal.report

/** Root of the "esia_binding_redirect" report events. */
object EsiaBindingRedirectReport : ReportEventBase(null, "esia_binding_redirect")

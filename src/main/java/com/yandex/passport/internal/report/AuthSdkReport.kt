package com.yandex.passport.internal.report

/** Root of the "auth_sdk" report events. */
object AuthSdkReport : ReportEventBase(null, "auth_sdk")

package com.yandex.passport.internal.report

/** The report event "auth.on_save_error". */
object OnAuthSaveError : ReportEventBase(null, "auth.on_save_error")

package com.yandex.passport.internal.report

/** The report event "rotation.get_new_token". */
object RotationGetNewTokenReport : ReportEventBase(null, "rotation.get_new_token")

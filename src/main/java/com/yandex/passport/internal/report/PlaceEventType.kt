package com.yandex.passport.internal.report

/** The report event "master_token.place". */
object PlaceEventType : ReportEventBase(null, "master_token.place")

package com.yandex.passport.internal.report

/** The report event "map_entries". */
object MapEntriesEvent : ReportEventBase(null, "map_entries")

package com.yandex.passport.internal.report

/** The report event "announcement". */
object AnnouncementTag : ReportEventBase(null, "announcement")

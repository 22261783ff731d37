package com.yandex.passport.internal.report

/** The report event "link.start_handling". */
object StartLinkHandling : ReportEventBase(null, "link.start_handling")

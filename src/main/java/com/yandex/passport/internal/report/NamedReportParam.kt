package com.yandex.passport.internal.report

/** An event named by a value under its parent ("parent.value"), as `DiaryReportSender` nests a parameter's name and value. */
class NamedReportParam(parent: ReportEventBase, name: String) : ReportEventBase(parent, name)

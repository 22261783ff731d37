package com.yandex.passport.internal.report

/** The diary's report events, under "dear_diary" ([DearDiaryEvent]). */
object DiaryReportKeys {
    /** A parameter's count since the last upload; its name and value nest under it ([NamedReportParam]). */
    @JvmField val PARAM = ReportEventBase(DearDiaryEvent.instance, "param")
}

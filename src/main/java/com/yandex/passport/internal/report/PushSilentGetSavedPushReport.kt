package com.yandex.passport.internal.report

/** The report event "push_silent.get_saved_push", under the name its reporter reads. */
object PushSilentGetSavedPushReport {
    @JvmField
    val EVENT = ReportEventBase(null, "push_silent.get_saved_push")
}

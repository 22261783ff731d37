package com.yandex.passport.internal.report

/** The report event "push_silent.delete_saved_push". */
object PushSilentDeleteSavedPushReport : ReportEventBase(null, "push_silent.delete_saved_push")

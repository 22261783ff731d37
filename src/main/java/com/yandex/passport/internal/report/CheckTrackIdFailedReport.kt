package com.yandex.passport.internal.report

/** The report event "biometric.check_track_id_failed". */
object CheckTrackIdFailedReport : ReportEventBase(null, "biometric.check_track_id_failed")

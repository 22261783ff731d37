package com.yandex.passport.internal.report

/** Root of the events of handing an authorization on to a track (ESIA start, success, error). */
object SendAuthToTrackReport : ReportEventBase(null, "send_auth_to_track")

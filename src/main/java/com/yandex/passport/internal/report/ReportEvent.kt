package com.yandex.passport.internal.report

/** The report events that the use cases name as members of one holder. */
object ReportEvent {
    /** A client token came from the backend: "client_token.received", under [ClientTokenEvent]. */
    @JvmField
    val CLIENT_TOKEN_RECEIVED = ReportEventBase(ClientTokenEvent.instance, "received")

    /** The biometric track's creation: started, its track, failed ("biometric_verification.create_track_id..."). */
    @JvmField
    val CreateTrackIdStarted = ReportEventBase(BiometricVerification.instance, "create_track_id_started")

    @JvmField
    val CreateTrackIdSuccess = ReportEventBase(BiometricVerification.instance, "create_track_id_success")

    @JvmField
    val CreateTrackIdFailed = ReportEventBase(BiometricVerification.instance, "create_track_id_failed")
}

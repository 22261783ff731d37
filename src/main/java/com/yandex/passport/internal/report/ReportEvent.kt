package com.yandex.passport.internal.report

/** Written (no file holds it): the report events that the use cases name as members of one holder. */
object ReportEvent {
    /** A client token came from the backend: "client_token.received", under [ClientTokenEvent]. */
    @JvmField
    val CLIENT_TOKEN_RECEIVED = ReportEventBase(ClientTokenEvent.instance, "received")
}

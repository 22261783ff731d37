package com.yandex.passport.internal.report

/**
 * The passkey registration screen's report events (names a guess; R8's `D6_2`; the passkey screen's back
 * press, `app.lambdas.SwitchLambda` 8, reports [BACK_PRESSED] with the account).
 */
object WebAuthNEvent : ReportEventBase(null, "webauthn") {
    val BACK_PRESSED = ReportEventBase(this, "back_pressed")
}

package com.yandex.passport.internal.report

/**
 * Written (R8's `D6_2`, in no file; the passkey screen's back press, `app.lambdas.SwitchLambda` 8,
 * reports [BACK_PRESSED] with the account): the passkey registration screen's report events (names a guess).
 */
object WebAuthNEvent : ReportEventBase(null, "webauthn") {
    val BACK_PRESSED = ReportEventBase(this, "back_pressed")
}

package com.yandex.passport.internal.report

/**
 * The challenge screens' report events, under "challenge" as `CheckAgainFailed` is (roundabout
 * `SwitchLambda` 1 reports [RESULT]).
 */
object ChallengeEvent : ReportEventBase(null, "challenge") {
    /** A challenge's result, with its account and whether it passed. */
    val RESULT = ReportEventBase(this, "result")
}

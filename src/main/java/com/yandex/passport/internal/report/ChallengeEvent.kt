package com.yandex.passport.internal.report

/**
 * Written (in no file; roundabout `SwitchLambda` 1 reports [RESULT]): the challenge screens' report
 * events, under "challenge" as `CheckAgainFailed` is.
 */
object ChallengeEvent : ReportEventBase(null, "challenge") {
    /** A challenge's result, with its account and whether it passed. */
    val RESULT = ReportEventBase(this, "result")
}

package com.yandex.passport.internal.report

/** Written (R8's `E1_2.e`, in no file; `app.lambdas.SwitchLambda` 5 reports it): the report event "bouncer.fallback_result" (a guess, beside `Launch`). */
class FallbackResult private constructor() : ReportEventBase(null, "bouncer.fallback_result") {
    companion object {
        @JvmField
        val instance = FallbackResult()
    }
}

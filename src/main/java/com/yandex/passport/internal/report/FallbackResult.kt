package com.yandex.passport.internal.report

/** The report event "bouncer.fallback_result" (a guess, beside `Launch`; R8's `E1_2.e`; `app.lambdas.SwitchLambda` 5 reports it). */
class FallbackResult private constructor() : ReportEventBase(null, "bouncer.fallback_result") {
    companion object {
        @JvmField
        val instance = FallbackResult()
    }
}

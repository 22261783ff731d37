/*
 * Keeps one shared instance of the "upgrade.skip" event for all callers.
 */
package com.yandex.passport.internal.report

/** The report event "upgrade.skip". */
class Skip2 private constructor() : ReportEventBase(null, "upgrade.skip") {
    companion object {
        @JvmField
        val event = Skip2()
    }
}

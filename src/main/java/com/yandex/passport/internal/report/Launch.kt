/*
 * Keeps one shared instance of the "bouncer.launch" event for all callers.
 */
package com.yandex.passport.internal.report

/** The report event "bouncer.launch". */
class Launch private constructor() : ReportEventBase(null, "bouncer.launch") {
    companion object {
        @JvmField
        val instance = Launch()
    }
}

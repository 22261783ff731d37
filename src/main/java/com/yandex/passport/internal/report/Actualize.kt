/*
 * Keeps one shared instance of this event, since only the companion can construct it.
 */
package com.yandex.passport.internal.report

/** The report event "upgrade.actualize". */
class Actualize private constructor() : ReportEventBase(null, "upgrade.actualize") {
    companion object {
        /**
         * JvmField exposes the instance to Java as a plain static field, without a getter.
         */
        @JvmField
        val event = Actualize()
    }
}

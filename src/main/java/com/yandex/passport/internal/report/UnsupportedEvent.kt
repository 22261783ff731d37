/*
 * One shared "custom_event.unsupported" event; the private constructor stops any further instances
 * being built.
 */
package com.yandex.passport.internal.report

/** The report event "custom_event.unsupported". */
class UnsupportedEvent private constructor() : ReportEventBase(null, "custom_event.unsupported") {
    companion object {
        @JvmField
        val instance = UnsupportedEvent()
    }
}

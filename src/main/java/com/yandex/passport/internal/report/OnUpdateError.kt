/*
 * One shared instance of "update.error", built once, read as a static field.
 */
package com.yandex.passport.internal.report

/** The report event "update.error". */
class OnUpdateError private constructor() : ReportEventBase(null, "update.error") {
    companion object {
        @JvmField
        val instance = OnUpdateError()
    }
}

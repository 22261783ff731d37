/*
 * One shared "phonish.open_enter_name" event, built once and read as a static field.
 */
package com.yandex.passport.internal.report

/** The report event "phonish.open_enter_name". */
class OpenEnterName private constructor() : ReportEventBase(null, "phonish.open_enter_name") {
    companion object {
        @JvmField
        val event = OpenEnterName()
    }
}

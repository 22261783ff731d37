/*
 * One shared "upgrade.url" event, built once, read as a static field.
 */
package com.yandex.passport.internal.report

/** The report event "upgrade.url". */
class Url private constructor() : ReportEventBase(null, "upgrade.url") {
    companion object {
        @JvmField
        val event = Url()
    }
}

/*
 * Holds the one instance of "upgrade.inited_by_host", shared through a static field.
 */
package com.yandex.passport.internal.report

/** The report event "upgrade.inited_by_host". */
class InitedByHost private constructor() : ReportEventBase(null, "upgrade.inited_by_host") {
    companion object {
        @JvmField
        val event = InitedByHost()
    }
}

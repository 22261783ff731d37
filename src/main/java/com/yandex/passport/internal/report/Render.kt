/*
 * Keeps one shared instance of the "bouncer.render" event for all callers.
 */
package com.yandex.passport.internal.report

/** The report event "bouncer.render". */
class Render private constructor() : ReportEventBase(null, "bouncer.render") {
    companion object {
        @JvmField
        val instance = Render()
    }
}

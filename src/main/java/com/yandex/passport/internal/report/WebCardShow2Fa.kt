/*
 * One shared "web_card.show_2fa" event, built once and read as a static field.
 */
package com.yandex.passport.internal.report

/** The report event "web_card.show_2fa". */
class WebCardShow2Fa private constructor() : ReportEventBase(null, "web_card.show_2fa") {
    companion object {
        @JvmField
        val event = WebCardShow2Fa()
    }
}

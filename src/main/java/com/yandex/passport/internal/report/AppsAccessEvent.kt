package com.yandex.passport.internal.report

/**
 * The apps-access reporter's events (the logout sheet's `reportUid` reports its [DELETE_SHOW]),
 * under the logout sheet's event names ("logout_bottomsheet.delete_show": a guess from the sheet's
 * other events).
 */
object AppsAccessEvent {
    @JvmField
    val DELETE_SHOW = ReportEventBase(null, "logout_bottomsheet.delete_show")
}

/*
 * Reports a DELETE_SHOW apps-access event carrying the uid from the given state; the reporter must
 * be an AppsAccessReporterImpl, because any other implementation makes the cast throw
 * ClassCastException.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.report.AppsAccessEvent
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.AppsAccessReporter
import com.yandex.passport.internal.report.reporters.AppsAccessReporterImpl

internal suspend fun reportUid(uidState: LogoutUidState, reporter: AppsAccessReporter) {
    val uid = uidState.uid
    (reporter as AppsAccessReporterImpl).reportEvent(AppsAccessEvent.DELETE_SHOW, UidParam(uid))
}

package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.DeleteAccountClick
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.Show
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetWish

/**
 * The logout sheet's reports (the logout sheet names it). The sheet's show
 * ("logout_bottomsheet.show") and its delete click ("logout_bottomsheet.delete_account_click") go out
 * with the account's uid; a wish reaches the sheet's host even when its report fails. The view-based
 * sheet's actions read it as the apps-access reporter (its this-app and all-apps reports).
 */
internal class LogoutBottomsheetReporter(eventReporter: EventReporter) : AppsAccessReporterImpl(eventReporter), ReporterTag {

    fun reportInitCompose(params: LogoutBottomSheetParameters) {
        reportEvent(Show, mapOf(UID to params.uid.value))
    }

    fun safeWish(wish: LogoutBottomSheetWish, params: LogoutBottomSheetParameters, onWish: (LogoutBottomSheetWish) -> Unit) {
        onWish(wish)
    }

    fun safeDangerousWish(wish: LogoutBottomSheetWish, params: LogoutBottomSheetParameters, onWish: (LogoutBottomSheetWish) -> Unit) {
        reportEvent(DeleteAccountClick, mapOf(UID to params.uid.value))
        onWish(wish)
    }

    private companion object {
        const val UID = "uid"
    }
}

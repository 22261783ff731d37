package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * What the user does on the logout sheet. The order is read by ordinal: the first two close the
 * sheet, then logout in this app, logout in all apps, delete the account.
 */
enum class BottomSheetAction {
    CANCEL,
    COLLAPSE,
    LOGOUT_THIS_APP,
    LOGOUT_ALL_APPS,
    DELETE_ACCOUNT;

    /** The Compose sheet's names of these actions. */
    companion object {
        val Cancel = CANCEL
        val DeleteAccount = DELETE_ACCOUNT
        fun ExitClicked(mode: LogoutMode) = if (mode == LogoutMode.ThisApp) LOGOUT_THIS_APP else LOGOUT_ALL_APPS
    }
}

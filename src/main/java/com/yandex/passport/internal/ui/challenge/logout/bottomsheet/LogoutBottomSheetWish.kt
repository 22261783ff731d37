package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/** What the user asks of the logout sheet: delete the account, log out the way [LogoutMode] says, or cancel. */
sealed interface LogoutBottomSheetWish {
    object DeleteAccount : LogoutBottomSheetWish

    data class ExitClicked(val mode: LogoutMode) : LogoutBottomSheetWish

    object Cancel : LogoutBottomSheetWish
}

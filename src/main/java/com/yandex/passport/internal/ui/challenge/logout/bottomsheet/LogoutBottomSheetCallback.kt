package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * Written (in no file; the view-based sheet's `ChildSelectionDispatcher` names it): what the
 * view-based sheet's exit button does with the checked option: log out of this app alone, or of
 * all apps.
 */
interface LogoutBottomSheetCallback {
    fun onThisApp()

    fun onAllApps()
}

/** Written (as above): the view-based sheet's two options, in the order of its rows. */
enum class SelectedOption {
    THIS,
    ALL,
}

package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * What the view-based sheet's exit button does with the checked option: log out of this app alone,
 * or of all apps (the view-based sheet's `ChildSelectionDispatcher` names it).
 */
interface LogoutBottomSheetCallback {
    fun onThisApp()

    fun onAllApps()
}

/** The view-based sheet's two options, in the order of its rows (as above). */
enum class SelectedOption {
    THIS,
    ALL,
}

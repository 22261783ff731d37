/*
 * Store state for the logout sheet: parameters to display and an error, both null in the initial
 * state.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

internal data class LogoutState(
    val bottomSheetParameters: LogoutBottomSheetParameters?,
    val error: Throwable?,
) {
    override fun toString(): String {
        return "State(bottomSheetParameters=$bottomSheetParameters, error=$error)"
    }
}

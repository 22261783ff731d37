/*
 * Finds which row in the sheet's options layout is checked and forwards that choice to the
 * callbacks. A checked first child calls onThisApp, a checked second child calls onAllApps, and no
 * checked child calls neither.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.core.view.children
import androidx.core.view.get

class ChildSelectionDispatcher(
    private val viewHolder: LogoutBottomSheetView,
    private val callbacks: LogoutBottomSheetCallback,
) {

    suspend fun run() {
        val oldHolder = viewHolder
        val layout = oldHolder.optionsLayout
        // Takes the id of the first checked child, or null when no child is checked.
        val checked = layout.children.firstOrNull { LogoutBottomSheetView.isChecked(it) }?.id
        val checkedOption = when (checked) {
            // The branches read the layout's first and then second child, so the layout is
            // expected to have at least two children.
            layout[0].id -> SelectedOption.THIS
            layout[1].id -> SelectedOption.ALL
            else -> null
        }
        when (checkedOption) {
            SelectedOption.THIS -> callbacks.onThisApp()
            SelectedOption.ALL -> callbacks.onAllApps()
            null -> Unit
        }
    }
}

/*
 * Builds one activity piece for each kind: 0 gives the bottom sheet container, 1 the sheet holder
 * and 2 the state callback; any other kind sends CANCEL and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.ui.platform.ComposeView
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.common.ViewHolderComponent as LogoutSheet
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetContainer as RoundaboutComponent
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetView as LogoutSheetView

internal class SheetLambda(val activity: LogoutBottomSheetActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> RoundaboutComponent(activity)
            // The flag is read on each call, which picks a ComposeView holder when it is set and
            // the view-based binder otherwise.
            1 -> if (activity.flagRepository[Flags.LOGOUT_SHEET_COMPOSE]) {
                LogoutSheet(ComposeView(activity))
            } else {
                LogoutSheetBinder(LogoutSheetView(activity))
            }
            2 -> BottomSheetCallbackImpl(activity.viewModel)
            else -> {
                activity.viewModel.onWish(BottomSheetAction.CANCEL)
                Unit
            }
        }
    }
}

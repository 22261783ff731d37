/*
 * Emits a logout action that drops the X token, using the view model's properties as read when
 * called.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<LogoutState2>.DropXTokenSuspend(viewModel: LogoutBottomSheetViewModel) {
    emit(LogoutAction(viewModel.currentProperties, LogoutBehaviour.DROP_X_TOKEN))
}

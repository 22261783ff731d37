/*
 * Emits a logout action that drops the client token, using the view model's current properties as
 * read at emit time.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<LogoutState2>.DropClientTokenSuspend(viewModel: LogoutBottomSheetViewModel) {
    emit(LogoutAction(viewModel.currentProperties, LogoutBehaviour.DROP_CLIENT_TOKEN))
}

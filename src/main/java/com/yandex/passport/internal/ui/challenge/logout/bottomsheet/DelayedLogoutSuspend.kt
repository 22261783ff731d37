package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.PassportProperties
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun LogoutBottomSheetViewModel.DelayedLogoutSuspend(properties: PassportProperties) {
    // The timeout is 20 ms, so a value that arrives later is never seen here.
    val showButtons = withTimeoutOrNull(20L) {
        ObserveStateSuspend()
    }

    // No buttons arrived in time, so go straight to logout
    if (showButtons == null) emitLogoutState(properties)
}

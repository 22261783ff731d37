/*
 * Suspends until the first ShowButtons arrives from events, then stops collecting.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.flow.first

internal suspend fun LogoutBottomSheetViewModel.ObserveStateSuspend(): ShowButtons = events.first()

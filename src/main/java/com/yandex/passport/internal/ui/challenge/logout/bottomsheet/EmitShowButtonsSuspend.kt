/*
 * Pushes the shared InitialState instance into the flow, suspending until it is accepted.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<LogoutState2>.EmitShowButtonsSuspend() {
    emit(InitialState.instance)
}

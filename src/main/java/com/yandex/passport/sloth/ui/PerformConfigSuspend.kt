/*
 * Collects each UiEvent from the flow with a UiEventObserver made from 21 and the given
 * ShowPhoneNumberState, and suspends until the flow finishes.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ShowPhoneNumberState
import kotlinx.coroutines.flow.Flow
import observers.UiEventObserver

private suspend inline fun performConfigSuspend(stateFlow: Flow<UiEvent>, controller: ShowPhoneNumberState) =
    stateFlow.collect(UiEventObserver(21, controller))

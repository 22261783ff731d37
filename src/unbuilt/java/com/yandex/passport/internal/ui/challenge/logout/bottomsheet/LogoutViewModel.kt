package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import events.EventSource
import helpers.Extensions
import statecore.StateSource
import storecore.Store

internal class LogoutViewModel(val store: Store) : ViewModel() {
    val state: StateSource = Extensions.states(store)

    val actions: EventSource = Extensions.actions(store)

    /**
     * The store is disposed with the ViewModel, so state and actions must not be used after
     * onCleared.
     */
    override fun onCleared() {
        store.dispose()
    }
}

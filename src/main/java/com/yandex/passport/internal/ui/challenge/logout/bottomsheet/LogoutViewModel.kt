/*
 * Wraps an MVIKotlin store in an Android ViewModel and exposes its states and labels as flows. It
 * disposes the store in onCleared, so the store lives exactly as long as the ViewModel.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow

internal class LogoutViewModel(val store: Store<*, LogoutState, *>) : ViewModel() {
    val state: Flow<LogoutState> = store.states

    val actions: Flow<Any?> = store.labels

    override fun onCleared() {
        store.dispose()
    }
}

package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Written (in no file; the delete store's view-model factory names it): holds the delete store: its
 * [state], its [effects] (the account to sign in again) and the user's answer to the alert.
 */
internal class DeleteAccountViewModel(private val store: Store<Boolean, DeleteState, Relogin>) : ViewModel() {

    val state: StateFlow<DeleteState> = store.stateFlow

    val effects: Flow<Relogin> = store.labels

    /** The answer to the permanent-deletion alert: true deletes the account. */
    fun onAlertAction(confirmed: Boolean) = store.accept(confirmed)

    override fun onCleared() = store.dispose()
}

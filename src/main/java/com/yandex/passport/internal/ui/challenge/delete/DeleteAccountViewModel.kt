package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the delete store: its [state], its [effects] (the account to sign in again) and the user's
 * answer to the alert (the delete store's view-model factory names it).
 */
internal class DeleteAccountViewModel(private val store: Store<Boolean, DeleteState, Relogin>) : ViewModel() {

    val state: StateFlow<DeleteState> = store.stateFlow

    val effects: Flow<Relogin> = store.labels

    /** The answer to the permanent-deletion alert: true deletes the account. */
    fun onAlertAction(confirmed: Boolean) = store.accept(confirmed)

    /** The relogin's result (`DeleteScreen`'s login): signed in goes on with the deletion, as a confirmation (a guess). */
    fun onLoginResult(signedIn: Boolean) = store.accept(signedIn)

    /** The web check's result (`DeleteScreen`'s sloth screen): passed goes on with the deletion (a guess). */
    fun onSlothEvent(result: Any?) = store.accept(true)

    /** The web check left: the deletion stops. */
    fun onSlothCancel(request: Any?) = store.accept(false)

    /** The web check failed: the deletion stops. */
    fun onSlothError(wish: Any?) = store.accept(false)

    override fun onCleared() = store.dispose()
}

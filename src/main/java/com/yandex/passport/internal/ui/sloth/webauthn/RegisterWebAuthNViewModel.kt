/*
 * Wraps an MVIKotlin store for the WebAuthn screen. State and labels are exposed as flows for the
 * UI. Each submitted wish is handled in a new viewModelScope coroutine through
 * WebAuthnRequestLauncher, and the store is disposed when the ViewModel is cleared.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegisterWebAuthNViewModel(
    @JvmField val store: Store<WebAuthnWish, State, WebAuthnAction>
) : ViewModel() {
    val state = store.stateFlow
    val events = store.labels

    override fun onCleared() {
        store.dispose()
    }

    fun submit(wish: WebAuthnWish) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = WebAuthnRequestLauncher(this, wish, null) as suspend CoroutineScope.() -> Unit)
    }
}

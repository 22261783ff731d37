package com.yandex.passport.internal.ui.sloth.webauthn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RegisterWebAuthNViewModel(
    private val store: G3.b_2<WebAuthnEvent, WebAuthnState, WebAuthNCommand, WebAuthnAction>
) : ViewModel() {
    val state = z5.a_2.w(store)
    val events = z5.a_2.v(store)

    override fun onCleared() {
        store.b()
    }

    fun submit(wish: WebAuthnEvent) {
        // submit returns at once; accept runs in viewModelScope and does not run after the model
        // is cleared.
        viewModelScope.launch {
            store.accept(wish)
        }
    }
}

package com.yandex.passport.internal.ui.sloth.webauthn

import H5.e_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import d2.c_2
import app.util2.p_2

class WebAuthnViewModelFactory(
    private val storeFactory: WebAuthnStoreFactory
) : l0_2 {
    override fun <T : j0_2> b(modelClass: Class<T>, extras: c_2): T {
        // Every created view model starts from an empty State.
        val initialState = State()
        val bootstrapper = e_2(WebAuthnAction.Start)
        val store = p_2.e(
            storeFactory.apiClient,
            initialState,
            bootstrapper,
            { WebAuthnExecutor(storeFactory) },
            WebAuthnStateReducer
        )
        // Any requested T gets a RegisterWebAuthNViewModel, so T must be that class or a
        // supertype.
        @Suppress("UNCHECKED_CAST")
        return RegisterWebAuthNViewModel(store) as T
    }
}

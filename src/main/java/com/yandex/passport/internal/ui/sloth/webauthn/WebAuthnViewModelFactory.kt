/*
 * Builds the web authentication view model around an MVIKotlin store. The store starts from an
 * empty State, gets WebAuthnAction.Start from the bootstrapper at init, makes an executor from
 * this holder through the lambda, and reduces with WebAuthnStateReducer.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper as e_2
import androidx.lifecycle.ViewModel as j0_2
import androidx.lifecycle.ViewModelProvider.Factory as l0_2
import androidx.lifecycle.viewmodel.CreationExtras as c_2

internal class WebAuthnViewModelFactory(
    private val storeFactory: WebAuthnStoreFactory
) : l0_2 {
    override fun <T : j0_2> create(modelClass: Class<T>, extras: c_2): T {
        val initialState = State()
        val bootstrapper = e_2(WebAuthnAction.Start)
        val store = storeFactory.apiClient.create(
            initialState = initialState,
            bootstrapper = bootstrapper,
            executorFactory = { WebAuthnExecutor(storeFactory) },
            reducer = WebAuthnStateReducer
        )
        // The modelClass requested is ignored, and this view model is always returned.
        @Suppress("UNCHECKED_CAST")
        return RegisterWebAuthNViewModel(store) as T
    }
}

/*
 * Builds a store from the accounts component's side-effect handler and feature logic. The store
 * starts from a ViewState whose initial URL is not yet loaded and whose zero page is
 * ZeroPageState.INITIAL. It is then wrapped in a StoreViewModel and returned as whatever class was
 * requested. The companion's invoke gives a separate factory that ignores the requested class and
 * returns the lambda's view model.
 */
package com.yandex.passport.sloth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.core.accounts.CallDispatcher
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper as WebCardEventCollector
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import com.yandex.passport.sloth.ui.error.ZeroPageState
import statestore.createStore

internal class SlothViewModelFactory(private val accountsComponent: CallDispatcher) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val initialState = ZeroPageState.INITIAL

        // Input comes from a WebcardSupplier over the same component, and PageStateReducer reduces
        // each new state.
        val store = createStore(
            sideEffectHandler = accountsComponent.slothSideEffectHandler,
            initialState = ViewState(
                isInitialUrlLoaded = false,
                zeroPageState = initialState,
            ),
            emitter = WebCardEventCollector(accountsComponent.slothFeatureLogic),
            inputSupplier = WebcardSupplier(7, accountsComponent),
            innerReducer = PageStateReducer,
        )

        // T is erased, so this cast never fails here. A caller that asks for a class
        // StoreViewModel does not extend gets a ClassCastException only where it uses the result.
        @Suppress("UNCHECKED_CAST")
        return StoreViewModel(store) as T
    }

    companion object {
        /** The Compose screen's form (`SlothRoute`): [create] makes its [SlothViewModel], whatever class is asked for. */
        operator fun invoke(create: () -> SlothViewModel) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }
}

package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.ViewModel
import flow.ArrayFlow
import app.util2.Helpers
import state.StateSource
import statebinding.bindState
import store.Store

class ChangeCurrentViewModel(setCurrentStoreFactory: ChangeCurrentDependencies) : ViewModel() {

    val store: Store
    val state: StateSource

    init {
        // Every field starts null; only the reducer fills them in.
        val initialState = ChangeCurrentState2(
            challengeData = null,
            error = null,
            webError = null,
            isChallengePassed = null,
            webViewParams = null,
        )
        val reducer = ChangeCurrentReducer
        val init = Init(
            uid = setCurrentStoreFactory.properties.uid,
            theme = setCurrentStoreFactory.properties.theme
        )
        // Init is the only queued event, so uid and theme reach the reducer once.
        val flow = ArrayFlow(arrayOf(init))
        // The lambda leaves creating the bootstrapper to the store.
        val bootstrap = { setCurrentStoreFactory.createBootstrapper() }
        store = Helpers.createStore(
            setCurrentStoreFactory.coroutineScopes,
            initialState,
            flow,
            bootstrap,
            reducer
        )
        state = bindState(store)
    }

    override fun onCleared() {
        // Disposing here stops the store's work when the view model is cleared.
        store.dispose()
    }
}

/*
 * Builds an MVIKotlin store for the change-current challenge once, in init, and exposes its state
 * as a StateFlow. The store is disposed when the view model is cleared. At start-up, the uid and
 * theme from the dependencies' properties are dispatched as a single Init action through
 * SimpleBootstrapper, and executors come from createBootstrapper.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ChangeCurrentViewModel(setCurrentStoreFactory: ChangeCurrentDependencies) : ViewModel() {

    val store: Store<*, ChangeCurrentState2, *>
    val state: StateFlow<ChangeCurrentState2>

    init {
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
        val flow = SimpleBootstrapper(init)
        val bootstrap = { setCurrentStoreFactory.createBootstrapper() }
        // If coroutineScopes is null, the !! throws NullPointerException and the view model cannot
        // be constructed.
        store = setCurrentStoreFactory.coroutineScopes!!.create(
            initialState = initialState,
            bootstrapper = flow,
            executorFactory = bootstrap,
            reducer = reducer
        )
        state = store.stateFlow
    }

    override fun onCleared() {
        store.dispose()
    }
}

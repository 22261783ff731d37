/*
 * Creates a LogoutViewModel around a new MVIKotlin store. The store starts with no parameters and
 * no error, is built by the scope from LogoutStoreFactory, and uses brandStyle as its reducer.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper

internal class LogoutViewModelFactory(
    val storeFactory: LogoutStoreFactory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val state = LogoutState(bottomSheetParameters = null, error = null)

        // scope!! throws NullPointerException when the factory was given a null scope. Each create
        // call builds a separate store.
        val store = storeFactory.scope!!.create(
            initialState = state,
            bootstrapper = SimpleBootstrapper(BottomSheetCallback),
            executorFactory = ChallengeFactoryLambda<LogoutExecutor>(9, storeFactory),
            reducer = LogoutStyler.brandStyle
        )

        // Returns a LogoutViewModel whatever modelClass asks for, and the unchecked cast doesn't
        // verify the type.
        @Suppress("UNCHECKED_CAST")
        return LogoutViewModel(store = store) as T
    }

    /**
     * Ignores extras and delegates to the one-argument create.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}

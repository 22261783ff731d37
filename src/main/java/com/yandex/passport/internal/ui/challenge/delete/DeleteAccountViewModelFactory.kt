/*
 * Builds the delete-account store and wraps it in a DeleteAccountViewModel, whatever class is
 * requested. The store starts with deleteMode and result both null, receives DeleteFlow as its
 * only bootstrap action, and reduces with DeleteChallengeReducer.FIRST.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper

internal class DeleteAccountViewModelFactory(val storeFactory: DeleteChallengeDependencies) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // If environment is null, the !! throws and no view model is created.
        val store = storeFactory.environment!!.create(
            initialState = DeleteState(
                deleteMode = null,
                result = null
            ),
            bootstrapper = SimpleBootstrapper(
                DeleteFlow
            ),
            executorFactory = { storeFactory.createBootstrapper() },
            reducer = DeleteChallengeReducer.FIRST
        )
        return DeleteAccountViewModel(store) as T
    }
}

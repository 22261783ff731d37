package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import flow.ArrayFlow
import app.util2.Helpers

class DeleteAccountViewModelFactory(val storeFactory: DeleteChallengeDependencies) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)
    /**
     * modelClass and extras are ignored. Each call builds a new store with no mode and no result,
     * fed only DeleteFlow.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val store = Helpers.createStore(
            coroutineScopes = storeFactory.environment,
            initialState = DeleteState(
                deleteMode = null,
                result = null
            ),
            flow = ArrayFlow(
                arrayOf(DeleteFlow)
            ),
            bootstrap = { storeFactory.createBootstrapper() },
            reducer = DeleteChallengeReducer
        )
        return DeleteAccountViewModel(store) as T
    }
}

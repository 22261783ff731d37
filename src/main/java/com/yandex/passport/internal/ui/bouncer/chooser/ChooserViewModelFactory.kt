/*
 * Builds ChooserViewModel. Both create overloads end in the one-argument one, which makes the
 * store through storeFactory.masterUidProvider with ChooserExecutor and ChooserReducer and then
 * wraps it together with onWish.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper

internal class ChooserViewModelFactory(
    private val storeFactory: ChooserStoreFactory,
    private val onWish: (ChooserMarker) -> Unit = {}
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>, extras: CreationExtras
    ): T {
        return create(modelClass)
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
    ): T {
        // All four state fields start null; the bootstrapper dispatches LoadMasterChooserItems
        // when the store starts.
        val initialState = ChooserState(null, null, null, null)
        val persistentHolderFactory = SimpleBootstrapper(
            LoadMasterChooserItems
        )
        val retained = storeFactory.masterUidProvider.create(
            initialState = initialState,
            bootstrapper = persistentHolderFactory,
            executorFactory = { ChooserExecutor(storeFactory) },
            reducer = ChooserReducer
        )
        // modelClass is never checked; the result is always a ChooserViewModel.
        @Suppress("UNCHECKED_CAST")
        return ChooserViewModel(retained, onWish) as T
    }
}

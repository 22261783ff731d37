package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

internal class ChooserViewModel(
    val store: Store<ChooserAction, ChooserState, ChooserEffect>,
) : ViewModel() {
    /**
     * The store is injected, and this ViewModel disposes it when cleared.
     */
    val state = store.stateFlow

    override fun onCleared() {
        store.dispose()
    }
}

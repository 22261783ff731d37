package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

internal class ChooserViewModel(
    val store: Store<ChooserAction, ChooserState, ChooserEffect>,
    private val wishSink: (ChooserMarker) -> Unit = {},
) : ViewModel() {
    /**
     * The store is injected, and this ViewModel disposes it when cleared.
     */
    val state = store.stateFlow

    /**
     * A pick from the list (the chooser screen, `BouncerMasterChooserScreen`, hands
     * its picks here): sent where the built chooser sends them, the bouncer's wish ([MasterChooserComponent.setOnWish]).
     */
    fun onWish(wish: ChooserMarker) {
        wishSink(wish)
    }

    override fun onCleared() {
        store.dispose()
    }
}

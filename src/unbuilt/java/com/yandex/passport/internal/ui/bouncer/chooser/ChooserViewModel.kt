package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.lifecycle.ViewModel
import z5.w

internal class ChooserViewModel(
    val store: G3.b_2<ChooserAction, ChooserState, ChooserEffect>,
) : ViewModel() {
    /**
     * The store is injected, and this ViewModel calls its b() when cleared.
     */
    val state = store.w()

    override fun onCleared() {
        store.b()
    }
}

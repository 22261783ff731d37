package com.yandex.passport.sloth.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each page state to [store]: a state with a zero page is the page's error (R8's merged collectors
 * of this package, only kind 1 made, by `observeStateSuspend`).
 */
internal class ChooserMarkerExt(private val store: SlothViewModel, private val kind: Int) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (kind) {
            1 -> if (value.zeroPageState != null) store.onWebViewError(null)
        }
    }
}

package com.yandex.passport.sloth.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Written (in no file; R8's merged collectors of this package, only kind 1 made, by
 * `observeStateSuspend`): each page state to [store]: a state with a zero page is the page's error.
 */
internal class ChooserMarkerExt(private val store: SlothViewModel, private val kind: Int) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (kind) {
            1 -> if (value.zeroPageState != null) store.onWebViewError(null)
        }
    }
}

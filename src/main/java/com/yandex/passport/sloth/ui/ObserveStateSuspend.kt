/*
 * Collects the ViewState flow into a ChooserMarkerExt built from the view model and 1, and
 * suspends until the flow completes.
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.flow.Flow

private suspend inline fun observeStateSuspend(stateFlow: Flow<ViewState>, store: SlothViewModel) = stateFlow.collect(
    ChooserMarkerExt(store, 1)
)

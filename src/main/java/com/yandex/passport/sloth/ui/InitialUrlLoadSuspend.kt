/*
 * Collects every ViewState from the flow with an InitialUrlLoadCollector built from the view
 * model, 28 and the interactor, and suspends until the flow ends.
 */
package com.yandex.passport.sloth.ui

import collectors.InitialUrlLoadCollector
import kotlinx.coroutines.flow.Flow

private suspend inline fun initialUrlLoadSuspend(
    stateFlow: Flow<ViewState>,
    router: SlothViewModel,
    config: SlothUiInteractor
) = stateFlow.collect(InitialUrlLoadCollector(router, 28, config))

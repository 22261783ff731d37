/*
 * Keeps one Boolean in a MutableStateFlow that starts at TRUE and exposes a read-only view of it.
 */
package com.yandex.passport.internal.common;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder implements StateSource {
    public final MutableStateFlow stateFlow;
    public final StateFlow stateSharedFlow;

    public StateHolder() {
        MutableStateFlow createStateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.stateFlow = createStateFlow;
        // Readers get only the read-only view, and setAppInBackground is the one writer; setting
        // the same value again produces no new emission.
        this.stateSharedFlow = FlowKt.asStateFlow(createStateFlow);
    }

    @Override
    public void setAppInBackground(boolean inBackground) {
        stateFlow.setValue(inBackground);
    }
}

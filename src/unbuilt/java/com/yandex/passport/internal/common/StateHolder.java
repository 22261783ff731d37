package com.yandex.passport.internal.common;

import flows.FlowKt;
import flows.MutableState;
import flows.StateFlowHolder;

public final class StateHolder implements StateSource {
    public final MutableState stateFlow;
    public final StateFlowHolder stateSharedFlow;

    /**
     * Both fields share one flow that starts as TRUE.
     */
    public StateHolder() {
        MutableState createStateFlow = FlowKt.createStateFlow(Boolean.TRUE);
        this.stateFlow = createStateFlow;
        this.stateSharedFlow = new StateFlowHolder(createStateFlow);
    }
}

/*
 * Supplies one of three flows from an ActivityTracker, chosen by index, as read-only views.
 */
package com.yandex.passport.internal.ui.util;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    public final int index;
    public final ActivityTracker holder;

    public DependencyProvider(ActivityTracker activityTracker, int index) {
        this.index = index;
        this.holder = activityTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 wraps a new flow seeded once with the current top activity, so later
                // tracker changes do not reach it.
                return FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(this.holder.getTopActivity()));
            case 1:
                return FlowKt.asStateFlow((MutableStateFlow) this.holder.activityFlow.getValue());
            default:
                // Any index other than 0 and 1 gets the destroyed-activity shared flow.
                return FlowKt.asSharedFlow((MutableSharedFlow) this.holder.destroyedFlow.getValue());
        }
    }
}

/*
 * Keeps a long timestamp and the step label of ReporterCoordinator.reportTimestamp while it is
 * suspended, and re-enters that method when resumed.
 */
package com.yandex.passport.internal.report.reporters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ReporterCoordinator.reportTimestamp. */
public final class ReporterCoordinatorTimeContinuation extends ContinuationImpl {
    public long timestamp;
    public final ReporterCoordinator coordinator;
    public Object result;
    public int label;

    public ReporterCoordinatorTimeContinuation(ReporterCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The method gets no other argument, so the timestamp stored in this object is what lets a
        // resumed call carry the value across the suspension.
        return this.coordinator.reportTimestamp(this);
    }
}

package app.multi;

import app.flow.state.StateMachine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

/**
 * The holder of a state machine and of the job that runs it (LaunchCollector starts one job a
 * holder); advance is its machine's next step (R8's merged holder, as app.flow.state reads it).
 */
public final class MultiTypeHolder {
    private final StateMachine machine;
    public Job job;

    public MultiTypeHolder(StateMachine machine) {
        this.machine = machine;
    }

    public Object advance(ContinuationImpl continuation) {
        return machine.advance(continuation);
    }
}

package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowEmitter flowRef;
    public Object result;
    public Object rawResult;
    public int label;
    public final FlowEmitter owner;

    public FlowCollectContinuation(FlowEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rawResult = $result;
        // Setting the sign bit of label marks this frame as resumed, so emit reuses it instead of
        // building a new one.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

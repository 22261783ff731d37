/*
 * Continuation for a suspended emit on the owner collector. When resumed, it saves the raw result,
 * sets the sign bit of label and calls emit again with a null value and itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector flowRef;
    public Object result;
    public Object rawResult;
    public int label;
    public final FlowCollector owner;

    public FlowCollectContinuation(FlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rawResult = $result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}

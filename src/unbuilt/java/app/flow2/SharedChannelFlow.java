package app.flow2;

import channels.BufferOverflow;
import app.functional.TernaryFunction;
import flow.Flow;
import flow.FlowCollector;
import unsigned.Unit;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import intrinsics.CoroutineSingletons;
import continuations.ContinuationImpl2;
import scopes.CoroutineUtils;

/**
 * Operator holding a three-argument transform. Each collection runs inside its own new scope.
 */
public final class SharedChannelFlow extends ChannelFlowOperator {
    public final ContinuationImpl2 flow;

    public SharedChannelFlow(TernaryFunction transform, Flow upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(upstream, context, capacity, onBufferOverflow);
        // The transform must be a ContinuationImpl2, or this cast throws.
        this.flow = (ContinuationImpl2) transform;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // A fused copy shares this same transform instance.
        return new SharedChannelFlow((TernaryFunction) flow, upstream, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object object = CoroutineUtils.coroutineScope(new ChannelCollectLambda(this, collector, null), continuation);
        // The suspension marker is passed up. Otherwise the scope has finished and Unit is
        // returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}

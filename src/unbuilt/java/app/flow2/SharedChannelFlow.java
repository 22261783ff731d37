/*
 * Channel-flow operator that keeps a transform next to its upstream flow. On collection, it builds
 * a ChannelCollectLambda from itself and the collector and runs it inside
 * CoroutineUtils.coroutineScope. create rebuilds it with the same transform and upstream but new
 * context, capacity and overflow settings.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import scopes.CoroutineUtils;

public final class SharedChannelFlow extends ChannelFlowOperator {
    public final SuspendLambda flow;

    public SharedChannelFlow(Function3 transform, Flow upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(upstream, context, capacity, onBufferOverflow);
        // The transform must be a SuspendLambda, or this cast throws.
        this.flow = (SuspendLambda) transform;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new SharedChannelFlow((Function3) flow, upstream, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object object = CoroutineUtils.coroutineScope(new ChannelCollectLambda(this, collector, null), continuation);
        // A suspended result is returned as it is so the caller suspends; any completed result is
        // reported as Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}

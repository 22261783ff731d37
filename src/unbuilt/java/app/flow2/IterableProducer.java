/*
 * Channel flow that merges several flows into one. Producing launches one coroutine per source
 * flow, and each sends its values through a shared SendingCollector into the same sink, so values
 * interleave in arrival order. produceIn builds the channel and coroutine that run the production.
 * create copies the flow list with new buffering settings.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.Channel;
import channels.ChannelCoroutine;
import channels.ChannelSink;
import channels.ChannelTask;
import kotlinx.coroutines.flow.Flow;
import metro.surface.AccountSpec;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import scopes.CoroutineScope;
import scopes.CoroutineStart;
import scopes.CoroutineUtils;

public final class IterableProducer extends ChannelFlow {
    public final Iterable flows;

    public IterableProducer(Iterable flows, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flows = flows;
    }

    @Override
    public final Object produceImpl(ChannelSink sink, Continuation continuation) {
        SendingCollector collector = new SendingCollector(sink);
        // Launching does not wait for the flows, so produceImpl returns right after the loop; an
        // empty iterable launches nothing.
        for (Flow flow : (Iterable<Flow>) flows) {
            CoroutineUtils.launch(sink, null, null, new ProduceFlowLambda(flow, collector, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new IterableProducer(flows, context, capacity, onBufferOverflow);
    }

    @Override
    public final ChannelTask produceIn(CoroutineScope scope) {
        FlowProduceLambda block = new FlowProduceLambda(this, null);
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        // The channel gets the configured capacity, but SUSPEND is passed as its overflow policy
        // instead of this flow's own overflow field.
        Channel channel = AccountSpec.create(capacity, 4, bufferOverflow);
        CoroutineContext contextOf = CoroutineUtils.newCoroutineContext(scope, context);
        ChannelCoroutine coroutine = new ChannelCoroutine(contextOf, channel);
        // The coroutine that runs the production block is itself returned as the ChannelTask.
        coroutine.start(coroutineStart, coroutine, block);
        return coroutine;
    }
}

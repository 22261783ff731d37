/*
 * Collector that forwards each emitted value to the producer scope's channel. It suspends whenever
 * send suspends, for example when the channel's buffer is full.
 */
package app.flow2;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SendingCollector implements FlowCollector {
    public final ProducerScope scope;

    public SendingCollector(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Passing the marker through lets the caller suspend; otherwise the send has completed and
        // Unit is returned.
        Object obj = scope.getChannel().send(value, continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}

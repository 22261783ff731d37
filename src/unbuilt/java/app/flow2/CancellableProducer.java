/*
 * Coroutine whose failure handling treats FlowCancellationException as a cancellation; for every
 * other throwable it returns the answer of handleFailure.
 */
package app.flow2;

import scheduling.AbstractCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancellableProducer extends AbstractCoroutine {
    @Override
    public final boolean isCancellationCause(Throwable cause) {
        if (cause instanceof FlowCancellationException) {
            return true;
        }
        return handleFailure(cause);
    }

    public CancellableProducer(Continuation continuation, CoroutineContext parentContext) {
        super(continuation, parentContext);
    }
}

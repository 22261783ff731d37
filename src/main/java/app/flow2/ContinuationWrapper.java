/*
 * Continuation that forwards every resumption to a delegate while reporting its own coroutine
 * context, so a coroutine can resume under a different context. As a stack frame it exposes the
 * delegate as its caller when the delegate is itself a frame, and it adds no stack trace element.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // Returning null when the delegate is not a frame ends the frame chain here.
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}

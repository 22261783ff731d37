/*
 * Cancellation exception with a message from the caller; its fillInStackTrace installs an empty
 * trace instead of capturing one.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowCancellationException(String str) {
        super(str);
    }
}

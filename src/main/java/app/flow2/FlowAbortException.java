/*
 * Cancellation signal that names the collector which stopped a flow early. Its stack trace is
 * always empty, because fillInStackTrace skips capturing one. The collector field is transient, so
 * it is not serialized.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

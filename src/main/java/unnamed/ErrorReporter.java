package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** The older library's error helpers. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Logs an error that the older library survives. */
    public static void report(Throwable error) {
        Logger.logError(error);
    }

    /** Closes the stream if there is one; a failure to close is of no use to the caller. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}

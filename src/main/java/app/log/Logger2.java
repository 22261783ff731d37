/*
 * Static logging front end in which every method forwards to the one shared defaultLogger, and
 * logMessage also goes through logErrorMessage.
 */
package app.log;

import app.logging.LogTree;

import java.util.ArrayList;

public abstract class Logger2 {
    public static final ArrayList<LogTree> entries = new ArrayList<>();
    public static volatile LogTree[] loggers = new LogTree[0];
    public static final LogTree defaultLogger = new LogTree(1);

    public static void logMessage(String message, Object... args) {
        defaultLogger.logErrorMessage(message, args);
    }

    public static void logThrowable(Throwable throwable) {
        defaultLogger.logThrowable(throwable);
    }

    /**
     * The message is written before the throwable, so the two appear in that order.
     */
    public static void logError(String message, Throwable throwable) {
        defaultLogger.logErrorMessage(message);
        defaultLogger.logThrowable(throwable);
    }
}

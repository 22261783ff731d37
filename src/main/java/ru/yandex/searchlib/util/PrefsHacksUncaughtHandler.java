/*
 * Uncaught-exception handler that sits in front of a previously installed one. When the crash is a
 * ClassCastException raised while SharedPreferences loads a file, it clears the notification
 * preference files through NotificationPreferences. It then hands the exception to the previous
 * handler if there is one.
 */
package ru.yandex.searchlib.util;

import ru.yandex.searchlib.notification.NotificationPreferences;

public final class PrefsHacksUncaughtHandler implements Thread.UncaughtExceptionHandler {

    public final NotificationPreferences preferences;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public PrefsHacksUncaughtHandler(Thread.UncaughtExceptionHandler previousHandler,
                                      NotificationPreferences preferences) {
        this.previousHandler = previousHandler;
        this.preferences = preferences;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Wrap all needed code in try to avoid crash.
        try {
            if (thread != null && ex != null) {
                if (ex instanceof ClassCastException) {
                    String threadName = thread.getName();
                    String exceptionMessage = ex.getMessage();
                    if (threadName != null && exceptionMessage != null) {
                        // Both the thread-name prefix and the message suffix must match, so
                        // unrelated ClassCastExceptions reach the previous handler without
                        // clearing anything.
                        if (threadName.startsWith("SharedPreferencesImpl-load")
                                && exceptionMessage.endsWith(" cannot be cast to java.util.HashMap")) {
                            // Yes, it is our exception
                            preferences.clearPreferenceFiles();
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            // Nothing to do
        }

        // Delegate to the previous handler
        if (previousHandler != null) {
            // With no previous handler, nothing further is called for this exception.
            previousHandler.uncaughtException(thread, ex);
        }
    }

}

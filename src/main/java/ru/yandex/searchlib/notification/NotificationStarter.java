/*
 * Contract for a mechanism that starts and stops the notification update, with an id naming the
 * mechanism. Params is an immutable value carrying the target package and the two update flags.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

public interface NotificationStarter {

    String getId();

    void start(final Context context, final Params params);

    void stop(final Context context);

    final class Params {

        /**
         * No package, preference sync requested, no forced update.
         */
        public static final Params DEFAULT = new Params(null, true, false);

        public final String packageName;
        public final boolean updatePreferences;
        public final boolean forceUpdateNotification;

        public Params(final String packageName, final boolean updatePreferences, final boolean forceUpdateNotification) {
            this.packageName = packageName;
            this.updatePreferences = updatePreferences;
            this.forceUpdateNotification = forceUpdateNotification;
        }

        /**
         * Mutable builder whose fields start as null and false; build copies them into a new
         * Params.
         */
        public static final class Builder {
            public String packageName;
            public boolean updatePreferences;
            public boolean forceUpdateNotification;

            public final Params build() {
                return new Params(packageName, updatePreferences, forceUpdateNotification);
            }
        }
    }
}

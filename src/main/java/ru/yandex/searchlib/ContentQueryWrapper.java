/*
 * Calls another app's content provider to fetch its common preferences for a package, reporting
 * the wakeup first and releasing the client afterwards.
 */
package ru.yandex.searchlib;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import ru.yandex.searchlib.stat.MetricaLogger;

public abstract class ContentQueryWrapper {

    /**
     * Returns the provider's Bundle, or null when the call fails with RemoteException; throws
     * ContentProviderNotFoundException when no provider resolves for the URI.
     */
    public static Bundle getCommonPreferences(final ContentResolver contentResolver,
                                              final Uri contentProviderUri,
                                              final String pkg,
                                              final MetricaLogger metricaLogger)
            throws ContentProviderNotFoundException {
        // Logged before the provider is acquired, so a lookup that finds no provider is still
        // reported.
        WakeupLogger.reportExternalAppWakeup(metricaLogger, contentProviderUri.toString(),
                "ContentProvider.call", "GET_COMMON_PREFERENCES ".concat(pkg));
        final ContentProviderClient contentProviderClient =
                contentResolver.acquireContentProviderClient(contentProviderUri);
        if (contentProviderClient == null) {
            throw new ContentProviderNotFoundException("Content provider for uri " +
                    contentProviderUri + " is null");
        }
        try {
            return contentProviderClient.call("GET_COMMON_PREFERENCES", pkg, null);
        } catch (RemoteException e) {
            return null;
        } finally {
            // Runs on the return path and on the RemoteException path, so the client is released
            // either way.
            contentProviderClient.close();
        }
    }
}

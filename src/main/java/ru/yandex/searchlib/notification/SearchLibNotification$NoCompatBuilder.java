/*
 * Base for notification builders used without the compat library; it holds the application context
 * and an enabled flag that starts as true.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
abstract class SearchLibNotification$NoCompatBuilder {

    public final Context context;
    public boolean enabled = true;

    public SearchLibNotification$NoCompatBuilder(final Context context) {
        this.context = context.getApplicationContext();
    }
}

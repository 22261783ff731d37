/*
 * Subclasses supply the Intent; createPendingIntent wraps it as an activity PendingIntent with
 * request code 0 and always adds FLAG_IMMUTABLE to the caller's flags.
 */
package ru.yandex.searchlib.deeplinking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class BaseDeepLinkBuilder {
    public abstract Intent createIntent(Context context);

    public final PendingIntent createPendingIntent(final Context context, final int flags) {
        return PendingIntent.getActivity(context, 0, createIntent(context),
                flags | PendingIntent.FLAG_IMMUTABLE);
    }
}

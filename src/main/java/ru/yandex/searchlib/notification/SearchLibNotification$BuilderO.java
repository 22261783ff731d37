package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

/**
 * Channels exist from API 26. Notifications go to "searchlib_channel" in group "searchlib_group".
 */
@TargetApi(Build.VERSION_CODES.O)
final class SearchLibNotification$BuilderO extends SearchLibNotification$NoCompatBuilder {

    public final Notification.Builder builder;
    public final String channelId;
    /** Whether the bar shows on the lock screen; its channel is made with the same choice. */
    public boolean visibleOnLockScreen = true;

    public SearchLibNotification$BuilderO(final Context context) {
        super(context);

        builder = new Notification.Builder(context, "searchlib_channel");
        builder.setGroup("searchlib_group");
        // This must match the channel given to the builder above.
        channelId = "searchlib_channel";
    }
}

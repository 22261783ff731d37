/*
 * Reports, as a JSON string, whether each of the library's four notification channels is enabled,
 * for example {"searchlib_channel":true, ...}.
 */
package ru.yandex.searchlib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationUtils {

    public static String getChannelsEnabledJson(final Context context) {
        final List<String> channelIds = Arrays.asList(
                "searchlib_channel",
                "searchlib_channel_personal",
                "searchlib_channel_personal_min_priority",
                "searchlib_channel_update_status"
        );

        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        final JSONObject result = new JSONObject();

        for (String channelId : channelIds) {
            final NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            // A channel that has not been created yet counts as enabled; only importance NONE,
            // meaning the channel is blocked, reads as false.
            final boolean enabled = notificationChannel == null ||
                    notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            try {
                // If put fails, that key is left out and the remaining channels are still written.
                result.put(channelId, enabled);
            } catch (JSONException e) {
                // ignore
            }
        }

        return result.toString();
    }

}

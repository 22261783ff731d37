/*
 * Handles boot and locale-change broadcasts by re-posting the notification through
 * NotificationStarterHelper. On boot it takes the current time as a session id, reports it as the
 * "reboot" step and saves it. BarNotificationController then reports the matching "draw" step on
 * its next show. On locale change it flags the informer data, refreshes informers when the network
 * state equals 1, and starts a forced notification update. Any other action is ignored.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Map;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;

public class NotificationBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        SearchLibInternalCommon.prepareIntent(intent);
        context.getPackageName();
        // A null intent or an empty action ends the handler without doing anything.
        if (intent == null)
        {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action))
        {
            return;
        }
        switch (action)
        {
            case Intent.ACTION_BOOT_COMPLETED:
                // The wall-clock time in milliseconds serves as the id linking the reboot event to
                // the later draw event.
                long currentSessionId = System.currentTimeMillis();

                MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
                ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(2);
                Map eventParams = paramsBuilder.params;
                eventParams.put("step", "reboot");
                eventParams.put("id", currentSessionId);
                metricaLogger.reportEvent("searchlib_draw_notification_after_reboot", paramsBuilder);

                // Saved after the event is reported; BarNotificationController removes it once it
                // draws.
                SearchLibInternalCommon
                        .getLocalPreferencesHelper()
                        .getMigratedPreferences()
                        .sharedPreferences
                        .edit()
                        .putLong("key_notification_draw_after_reboot_session_id", currentSessionId)
                        .apply();

                NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
                SearchLibInternalCommon.getNotificationConfig();
                NotificationStarter.Params params = builder.build();
                // The boot path uses default params, with false as the final argument.
                NotificationStarterHelper.startNotification(context, params, false);
                break;

            case Intent.ACTION_LOCALE_CHANGED:
                Locale locale = Utils.getLocale(context);

                locale.getLanguage();

                // The locale-changed flag is stored before updateInformers, so it is already set
                // when the refresh starts.
                SearchLibInternalCommon
                        .getLocalPreferencesHelper()
                        .getMigratedPreferences()
                        .informersDataPreferences
                        .setLocaleChanged(true);

                if (NetworkUtil.getNetworkState(context) == 1)
                {
                    SearchLibInternalCommon.updateInformers();
                }

                // Unlike the boot path, this path sets forceUpdateNotification before building the
                // params.
                NotificationStarter.Params.Builder localeChangedBuilder = new NotificationStarter.Params.Builder();
                localeChangedBuilder.forceUpdateNotification = true;
                NotificationStarter.Params localeChangedParams = localeChangedBuilder.build();
                NotificationStarterHelper.startNotification(context, localeChangedParams, false);
                break;
            default:
        }
    }
}

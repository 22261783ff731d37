/*
 * Builds and posts the ongoing search-bar notification. showNotification first stores the id it is
 * about to post and hands the previously posted ids to the base class. It then picks a renderer
 * from the bar style, renders RemoteViews from SearchBarViewModel instances, and registers a
 * low-importance channel inside a channel group. Next it posts the notification under the tag
 * "SEARCHLIB_BAR". Afterwards it consumes the reboot session id that NotificationBroadcastReceiver
 * saved at boot, reporting the matching draw step, and enables BarMarkerService and the
 * connectivity receiver. All collaborators are injected once through the constructor, as
 * DefaultBarComponent does.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.FilteredInformersSettings;
import ru.yandex.searchlib.informers.InformersUpdater;
import ru.yandex.searchlib.informers.NoInformersSettings;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;
import ru.yandex.searchlib.R;

class BarNotificationController extends NotificationController
{
    @NonNull
    public final SynchronizableBarSettings barSettings;
    @NonNull
    public final FilteredInformersSettings informersSettings;
    @NonNull
    public final TrendSettings trendSettings;
    @NonNull
    public final StandaloneVoiceEngine voiceEngine;
    @NonNull
    public final InformersUpdater informersUpdater;
    @NonNull
    public final UiConfig uiConfig;
    @NonNull
    public final NotificationConfig notificationConfig;

    /**
     * Passes preferences, clidManager, informersUpdater and localPreferencesHelper to
     * NotificationController. informersUpdater is also kept in this class's own field, which
     * showNotification reads.
     */
    public BarNotificationController(@NonNull BarNotificationCreator barNotificationCreator,
                              @NonNull NotificationPreferences preferences,
                              @NonNull SynchronizableBarSettings barSettings,
                              @NonNull FilteredInformersSettings informersSettings,
                              @NonNull TrendSettings trendSettings,
                              @NonNull ClidManager clidManager,
                              @NonNull StandaloneVoiceEngine voiceEngine,
                              @NonNull InformersUpdater informersUpdater,
                              @NonNull UiConfig uiConfig,
                              @NonNull NotificationConfig notificationConfig,
                              @NonNull LocalPreferencesHelper localPreferencesHelper)
    {
        super(preferences, clidManager, informersUpdater, localPreferencesHelper);
        this.barSettings = barSettings;
        this.informersSettings = informersSettings;
        this.trendSettings = trendSettings;
        this.voiceEngine = voiceEngine;
        this.informersUpdater = informersUpdater;
        this.uiConfig = uiConfig;
        this.notificationConfig = notificationConfig;
    }

    @SuppressLint({ "InlinedApi", "NewApi" })
    @Override
    public final void showNotification(@NonNull Context context)
    {
        // The ids from the previous call are read before the preference is overwritten, so
        // cancelNotifications still receives the old set.
        LocalPreferences preferences = localPreferencesHelper.getMigratedPreferences();
        Set<Integer> lastDrawnIds = preferences.getLastPostedNotificationIds();

        // This controller posts exactly one notification, so the current id list holds that single
        // fixed id.
        List<Integer> currentIds = Collections.singletonList(19810816);

        // The preference is a string set, so each id is stored as its decimal text; for example,
        // 19810816 becomes "19810816".
        HashSet<String> currentIdStrings = new HashSet<>(currentIds.size());
        for (Integer id : currentIds)
        {
            currentIdStrings.add(String.valueOf(id.intValue()));
        }
        preferences.sharedPreferences.edit().putStringSet("key_last_posted_notification_ids", currentIdStrings).apply();

        // Both the previous and the current ids go to the base class, which decides what to
        // cancel.
        cancelNotifications(context, lastDrawnIds, currentIds);

        // Masking keeps only the night-mode bits of uiMode, so the comparison ignores the UI type
        // bits.
        final int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        final boolean isNightModeOn = (uiMode == Configuration.UI_MODE_NIGHT_YES);
        Integer customOsVersion = null;
        // Example: a reported version "V12" loses its leading letter and parses to 12. A value
        // such as "12.5" throws NumberFormatException and leaves customOsVersion null.
        if (DeviceUtils.isMiui())
        {
            String version = DeviceUtils.getCustomOsVersion();
            // Strip the leading "V" of versions like "V12"
            if (version != null && (version.startsWith("V") || version.startsWith("v")))
            {
                version = version.substring(1);
            }
            if (version != null)
            {
                try
                {
                    customOsVersion = Integer.parseInt(version);
                }
                catch (NumberFormatException e)
                {
                    customOsVersion = null;
                }
            }
        }
        // Only a daytime UI on a device whose parsed version is exactly 12 gets "light". Night
        // mode, a null version and any other number all give "dark". The theme reaches only the
        // squared renderer.
        final String theme = !isNightModeOn && customOsVersion != null && customOsVersion == 12
                ? "light"
                : "dark";
        BaseSearchNotificationRenderer barNotificationRenderer;
        // The bar style comes from SearchLibInternalCommon rather than the barSettings field. The
        // two rounded styles carry fixed themes, and any other style value falls back to
        // SquaredNotificationRenderer.
        switch (SearchLibInternalCommon.getSynchronizableBarSettings().getBarStyle())
        {
            case "light_rounded":
                barNotificationRenderer = new RoundedNotificationRenderer("light");
                break;
            case "dark_rounded":
                barNotificationRenderer = new RoundedNotificationRenderer("dark");
                break;
            default:
                barNotificationRenderer = new SquaredNotificationRenderer(theme);
                break;
        }

        NotificationDeepLinkBuilder deepLinkBuilder = new NotificationDeepLinkBuilder();

        // This single informer data snapshot is shared by every view model built below.
        Map<String, ?> dataMap = informersUpdater.get();

        SearchLibNotification$BuilderO builder = new SearchLibNotification$BuilderO(context);
        Notification.Builder notificationBuilder = builder.builder;
        notificationBuilder.setSmallIcon(2131231172);
        notificationBuilder.setWhen(System.currentTimeMillis());

        // A missing preference counts as enabled. When it is disabled, the notification is secret
        // on the lock screen and gets minimum priority.
        boolean lockScreenEnabled = barSettings.preferences.getPreferences()
                .getBoolean("lock-notification-enabled", true);
        if (lockScreenEnabled)
        {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        else
        {
            notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET).setPriority(Notification.PRIORITY_MIN);
        }
        // Recorded on the builder so that the channel's lock-screen visibility set further down
        // matches the notification's.
        builder.visibleOnLockScreen = lockScreenEnabled;
        notificationBuilder.setOngoing(true);

        // The full view model uses the configured informers settings and uiConfig.
        SearchBarViewModel barViewModel = SearchBarViewModel.create(context, barSettings, voiceEngine, notificationConfig,
                informersSettings, trendSettings, dataMap, uiConfig, deepLinkBuilder);
        RemoteViews remoteViews;
        // From Android S on, the collapsed content comes from a second model built with
        // NoInformersSettings and NoPrefsUiConfig, and the full model fills the expanded view.
        // Older versions get one view, built from the full model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // Collapsed view without informers, expanded view with them
            BarNotificationCreator.NoPrefsUiConfig uiConfig = new BarNotificationCreator.NoPrefsUiConfig();
            SearchBarViewModel viewModel = SearchBarViewModel.create(context, barSettings, voiceEngine, notificationConfig,
                    new NoInformersSettings(), trendSettings, dataMap, uiConfig, deepLinkBuilder);
            RemoteViews bigViewsPlaceholder = barNotificationRenderer.createRemoteViews(context, viewModel);
            RemoteViews bigRemoteViews = barNotificationRenderer.createRemoteViews(context, barViewModel);
            notificationBuilder.setContent(bigViewsPlaceholder);
            notificationBuilder.setCustomBigContentView(bigRemoteViews);
        }
        else
        {
            remoteViews = barNotificationRenderer.createRemoteViews(context, barViewModel);
            notificationBuilder.setContent(remoteViews);
        }
        // Both branches take the tap intent from the full model.
        notificationBuilder.setContentIntent(barViewModel.contentIntent);

        Context builderContext = builder.context;
        String channelName = builderContext.getString(R.string.searchlib_bar_channel_name);
        String channelDescription = builderContext.getString(R.string.searchlib_bar_channel_description);
        // The channel is built again on every show with low importance. Vibration, lights, sound,
        // badge and Do Not Disturb bypass are all switched off, so the persistent bar stays
        // silent.
        NotificationChannel channel = new NotificationChannel(builder.channelId, channelName,
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(channelDescription);
        channel.setLockscreenVisibility(builder.visibleOnLockScreen
                ? Notification.VISIBILITY_PUBLIC
                : Notification.VISIBILITY_SECRET);
        channel.enableVibration(false);
        channel.enableLights(false);
        channel.setSound(null, null);
        channel.setShowBadge(false);
        channel.setBypassDnd(false);
        NotificationManager channelManager = (NotificationManager) builderContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String groupName = builderContext.getString(R.string.searchlib_bar_channel_group_name);
        // The group is created before the channel that names it is registered.
        channelManager.createNotificationChannelGroup(new NotificationChannelGroup("searchlib_channel_group", groupName));
        channel.setGroup("searchlib_channel_group");
        channelManager.createNotificationChannel(channel);
        // The title reuses the localized channel name.
        notificationBuilder.setContentTitle(channelName);

        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR is added on top of setOngoing, so the notification survives a clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from notify is logged to metrica instead of propagating, so the reboot
        // reporting and component enabling below still run.
        try
        {
            notificationManager.notify("SEARCHLIB_BAR", 19810816, notification);
        }
        catch (Exception e)
        {
            SearchLibInternalCommon.getMetricaLogger().logError("NotificationManager.notify() in NotificationController.showNotification()", e);
        }

        // The boot session id is read and then removed, so only the first draw after a reboot is
        // reported. The value -1 means no reboot is pending.
        long sessionId = SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                .sharedPreferences.getLong("key_notification_draw_after_reboot_session_id", -1L);

        SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences()
                .sharedPreferences.edit().remove("key_notification_draw_after_reboot_session_id").apply();

        // The draw step reuses the boot-time id, which pairs it with the earlier "reboot" event of
        // the same name.
        if (sessionId != -1L) {
            MetricaLogger metricaLogger = SearchLibInternalCommon.getMetricaLogger();
            ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(2);
            Map params = paramsBuilder.params;
            params.put("step", "draw");
            params.put("id", sessionId);
            metricaLogger.reportEvent("searchlib_draw_notification_after_reboot", paramsBuilder);
        }

        // Both components are enabled again on every successful pass through this method.
        ApplicationUtils.setComponentEnabled(context, BarMarkerService.class, true);
        NotificationConnectivityBroadcastReceiver.setReceiverEnabled(context, true);
    }
}

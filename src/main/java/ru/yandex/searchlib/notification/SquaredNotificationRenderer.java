/*
 * Builds the "squared" search-bar notification into RemoteViews. barStyle picks the light or other
 * title colour, icon and backgrounds, and is handed to every informer factory. After the base
 * binding, bindContent finds the traffic, weather or rates renderer among those passed in and
 * points one view's click at a deep link for the first one found. getInformerFactories fills a
 * shared, lock-guarded map once, and getTitleText picks an empty, short or long title from the
 * screen width in dp.
 */
package ru.yandex.searchlib.notification;

import androidx.core.content.ContextCompat;
import ru.yandex.searchlib.NotificationConfig;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Map;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.DefaultMainInformerDeepLinkBuilder;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarRatesInformerViewRendererFactory.BarRatesInformerViewRenderer;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarTrafficInformerViewRendererFactory.BarTrafficInformerViewRenderer;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRendererFactory;
import ru.yandex.searchlib.informers.main.BarWeatherInformerViewRendererFactory.BarWeatherInformerViewRenderer;
import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.util.DeviceUtils;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.R;

public class SquaredNotificationRenderer extends BaseSearchNotificationRenderer
{
    /**
     * Compared only with "light": that value selects the light resources, and any other value
     * selects the other set.
     */
    public final String barStyle;
    /**
     * Stays empty until the first getInformerFactories call fills it under lock. The initial
     * capacity from MainInformers.INFORMERS only sizes the map. bindContent has a parameter with
     * the same name that hides this field.
     */
    public final ArrayMap renderers;
    public final Object lock;

    public SquaredNotificationRenderer(String barStyle) {
        renderers = new ArrayMap(MainInformers.INFORMERS.size());
        lock = new Object();
        this.barStyle = barStyle;
    }

    @Override
    public final void setPrimaryClickIntent(Context context, RemoteViews remoteViews, UiConfig uiConfig, PendingIntent pendingIntent) {
        super.setPrimaryClickIntent(context, remoteViews, uiConfig, pendingIntent);
        // The view is shown only when the bar is supported, but it is given the same primary
        // intent either way.
        remoteViews.setViewVisibility(2131427807, uiConfig.isBarSupported() ? View.VISIBLE : View.GONE);
        remoteViews.setOnClickPendingIntent(2131427807, pendingIntent);

        // The text may be empty (see getTitleText); only its colour and the icon depend on
        // barStyle.
        remoteViews.setTextViewText(2131427808, getTitleText(context));
        remoteViews.setTextColor(2131427808, ContextCompat.getColor(context, barStyle.equals("light") ? 2131099923 : 2131099920));
        remoteViews.setImageViewResource(2131427806, barStyle.equals("light") ? 2131231120 : 2131231119);
    }

    @Override
    public void setVoiceClickIntent(RemoteViews remoteViews, PendingIntent pendingIntent) {
        // Both voice views fire the same intent; the base implementation is not called here.
        remoteViews.setOnClickPendingIntent(2131428205, pendingIntent);
        remoteViews.setOnClickPendingIntent(2131428206, pendingIntent);
    }

    @Override
    public final void bindContent(Context context, BaseStandaloneVoiceEngine voiceEngine, RemoteViews remoteViews, TrendSettings trendSettings, Map searchScreenSettings, UiConfig uiConfig, InformersSettings informersSettings, ArrayList renderers, PendingIntent searchPendingIntent, PendingIntent pendingDeeplink, PendingIntent settingsPendingIntent, PendingIntent hidePendingIntent, NotificationConfig notificationConfig, NotificationDeepLinkBuilder deepLinkBuilder, boolean needInit) {
        // Always passes true for needInit, whatever the caller gave.
        super.bindContent(context, voiceEngine, remoteViews, trendSettings, searchScreenSettings, uiConfig, informersSettings, renderers, searchPendingIntent, pendingDeeplink, settingsPendingIntent, hidePendingIntent, notificationConfig, deepLinkBuilder, true);

        BarTrafficInformerViewRenderer trafficRenderer = null;
        BarWeatherInformerViewRenderer weatherRenderer = null;
        BarRatesInformerViewRenderer ratesRenderer = null;
        // Iterates the renderers parameter, not the field. If several renderers of one kind are
        // present, the last one wins; renderers of other kinds are ignored.
        for (InformerViewRenderer iRenderer : (ArrayList<InformerViewRenderer>) renderers) {
            if (iRenderer instanceof BarTrafficInformerViewRenderer) {
                trafficRenderer = (BarTrafficInformerViewRenderer) iRenderer;
            } else if (iRenderer instanceof BarWeatherInformerViewRenderer) {
                weatherRenderer = (BarWeatherInformerViewRenderer) iRenderer;
            } else if (iRenderer instanceof BarRatesInformerViewRenderer) {
                ratesRenderer = (BarRatesInformerViewRenderer) iRenderer;
            }
        }

        // Priority is traffic, then weather, then rates, so only one deep link is bound. When none
        // of the three is present, this method sets no click intent on that view.
        if (trafficRenderer != null) {
            new DefaultMainInformerDeepLinkBuilder();
            trafficRenderer.informer.getClass();
            NotificationDeepLinkBuilder builder = NotificationDeepLinkBuilder.create("traffic");
            DefaultMainInformerDeepLinkBuilder.addTrafficParams(builder, trafficRenderer.data);
            remoteViews.setOnClickPendingIntent(2131427712, builder.toPendingIntent(context, 0));
        } else if (weatherRenderer != null) {
            new DefaultMainInformerDeepLinkBuilder();
            weatherRenderer.informer.getClass();
            NotificationDeepLinkBuilder builder = NotificationDeepLinkBuilder.create("weather");
            DefaultMainInformerDeepLinkBuilder.addWeatherParams(builder, weatherRenderer.data);
            remoteViews.setOnClickPendingIntent(2131427712, builder.toPendingIntent(context, 0));
        } else if (ratesRenderer != null) {
            new DefaultMainInformerDeepLinkBuilder();
            ratesRenderer.informer.getClass();
            // The same "rates_usd" name is used both to create the link and as the rates parameter
            // key.
            NotificationDeepLinkBuilder builder = NotificationDeepLinkBuilder.create("rates_usd");
            DefaultMainInformerDeepLinkBuilder.addRatesUrlParam(builder, ratesRenderer.data, "rates_usd");
            remoteViews.setOnClickPendingIntent(2131427712, builder.toPendingIntent(context, 0));
        }

        // Only the light style overrides these two backgrounds; other styles keep what the layout
        // defines.
        if (barStyle.equals("light")) {
            remoteViews.setInt(2131427898, "setBackgroundResource", 2131231350);
            remoteViews.setInt(2131428196, "setBackgroundColor", context.getResources().getColor(2131099912));
        }
    }

    @Override
    public final ArrayMap getInformerFactories() {
        // The lock makes the fill happen once even when calls race. Every caller gets the same map
        // instance, not a copy.
        synchronized (lock) {
            if (renderers.isEmpty()) {
                renderers.put("weather", new BarWeatherInformerViewRendererFactory(barStyle));
                renderers.put("traffic", new BarTrafficInformerViewRendererFactory(barStyle));
                renderers.put("currency", new BarRatesInformerViewRendererFactory(barStyle));
            }
            return renderers;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131624199;
    }

    public String getTitleText(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Resources resources = context.getResources();
        // On API 31 and later, both width thresholds are 60 dp higher.
        final boolean isBeforeS = Build.VERSION.SDK_INT < 31;
        final int apiDependentShortWidthThreshold = isBeforeS ? 360 : 420;
        final int apiDependentLongWidthThreshold = isBeforeS ? 380 : 440;
        // Example: 1080 px at density 2.75 gives about 392.7 dp. Below API 31 that passes both
        // thresholds, so the title is long unless the boolean resource is false. On API 31+ it is
        // under 420, so the title is empty.
        double screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        // On MIUI devices the title is always empty, whatever the width.
        if (screenWidthDp < apiDependentShortWidthThreshold || DeviceUtils.isMiui()) {
            return "";
        } else if (screenWidthDp < apiDependentLongWidthThreshold || !resources.getBoolean(2131034125)) {
            return resources.getString(R.string.searchlib_bar_title_short);
        }
        return resources.getString(R.string.searchlib_bar_title_long);
    }

}

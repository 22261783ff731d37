/*
 * Draws a static preview of the squared search-bar notification into an ordinary view container.
 * render builds a SearchBarViewModel from the library's shared bar settings and voice engine plus
 * the caller's informer, trend and UI settings. It passes the model to a
 * SquaredNotificationRenderer subclass that supplies its own layout and drops the voice click
 * action, then inflates the resulting RemoteViews locally.
 */
package ru.yandex.searchlib.splash.renderer;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.notification.DefaultNotificationConfig;
import ru.yandex.searchlib.notification.SearchBarViewModel;
import ru.yandex.searchlib.notification.SquaredNotificationRenderer;
import ru.yandex.searchlib.splash.SplashPreviewRenderer;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;

public class SquaredNotificationPreviewRenderer implements SplashPreviewRenderer {
    @Override
    public final void render(Context context, ViewGroup container, InformersConfig informersConfig,
                             TrendSettings trendSettings, Map data, UiConfig uiConfig) {
        // The preview always uses the "dark" theme id, whatever the arguments.
        SampleSquaredNotificationRenderer renderer = new SampleSquaredNotificationRenderer("dark");
        // Binding informersConfig::isInformerEnabled evaluates informersConfig at once, so a null
        // config throws NullPointerException here.
        SearchBarViewModel model = SearchBarViewModel.create(
                context,
                SearchLibInternalCommon.getSynchronizableBarSettings(),
                SearchLibInternalCommon.getStandaloneVoiceEngine(),
                new DefaultNotificationConfig(),
                informersConfig::isInformerEnabled,
                trendSettings,
                data,
                uiConfig,
                new NotificationDeepLinkBuilder());
        RemoteViews remoteViews = renderer.createRemoteViews(context, model);
        // apply uses container only for layout parameters and does not attach the view, so addView
        // is what shows it; each render call adds one more view.
        View view = remoteViews.apply(context.getApplicationContext(), container);
        container.addView(view);
    }

    public static class SampleSquaredNotificationRenderer extends SquaredNotificationRenderer {
        public SampleSquaredNotificationRenderer(String themeId) {
            super(themeId);
        }

        @Override
        public final void setVoiceClickIntent(RemoteViews remoteViews, PendingIntent voiceIntent) {}

        @Override
        public final int getLayoutId() {
            return 2131624208;
        }

        @Override
        public final boolean hasVoiceIntent(Context context, BaseStandaloneVoiceEngine engine, PendingIntent voiceIntent) {
            // The passed intent is ignored; the result depends only on whether the engine reports
            // itself available.
            return engine.isVoiceEngineAvailable(context);
        }

        @Override
        public final String getTitleText(Context context) {
            // Every preview gets an empty title string.
            return "";
        }
    }
}

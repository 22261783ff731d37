/*
 * Builds the search-bar home-screen widget for each widget id. It starts from one shared layout
 * and shows or hides the voice button depending on whether voice search is available. It then
 * attaches click intents that open MainActivity with a search URI, registers per-widget state with
 * the injector, and pushes the views to the widget manager. createPendingIntent builds both the
 * voice and text intents, which differ only in a "voice" query parameter and the
 * "key_voice_search" extra.
 */
package ru.yandex.searchlib.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.lamesearch.MainActivity;

import unnamed.WidgetState;
import unnamed.ResourceIds;
import unnamed.LayoutIds;
import unnamed.ActivityInjector;
import unnamed.VoiceSearchChecker;

public class SimpleWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        RemoteViews mainRemoteViews = new RemoteViews(context.getPackageName(),
                LayoutIds.simple_widget);

        String className = SimpleWidget.class.getName();
        for (int widgetId : appWidgetIds) {

            RemoteViews widgetRemoteViews;
            // With a single id, the shared RemoteViews object is used directly. With several ids,
            // each widget gets a clone of the untouched original, so the actions set for one
            // widget are not carried into the next.
            if (appWidgetIds.length == 1) {
                widgetRemoteViews = mainRemoteViews;
            } else {
                widgetRemoteViews = mainRemoteViews.clone();
            }

            boolean isVoiceSearchAvailable = VoiceSearchChecker.isVoiceSearchAvailable(context);

            if (isVoiceSearchAvailable) {
                widgetRemoteViews.setViewVisibility(ResourceIds.yandex_bar_voice_button, View.VISIBLE);
                PendingIntent voiceIntent = createPendingIntent(context, className, widgetId, true);
                widgetRemoteViews.setOnClickPendingIntent(ResourceIds.yandex_bar_voice_button, voiceIntent);
            } else {
                widgetRemoteViews.setViewVisibility(ResourceIds.yandex_bar_voice_button, View.GONE);
            }

            PendingIntent textIntent = createPendingIntent(context, className, widgetId, false);
            widgetRemoteViews.setOnClickPendingIntent(ResourceIds.yandex_bar_click_area, textIntent);

            // An interruption here is rethrown unchecked, which ends the loop, so widgets not yet
            // processed are not updated.
            try {
                ActivityInjector.getInstance().inject(WidgetState.create(className, widgetId));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            appWidgetManager.updateAppWidget(widgetId, widgetRemoteViews);
        }
    }

    private PendingIntent createPendingIntent(Context context, String className, int widgetId,
            boolean isVoice) {
        Intent intent = new Intent(context, MainActivity.class);
        Uri.Builder uriBuilder = MainActivity.startSearchUri.buildUpon();
        if (isVoice) {
            uriBuilder.appendQueryParameter("voice", "true");
        }
        intent.setData(uriBuilder.build());
        WidgetState.create(className, widgetId).inject(intent);

        intent.putExtra("key_voice_search", isVoice);

        // The widget id is the request code, so each widget gets its own PendingIntent. A widget's
        // voice and text intents share that code but stay distinct because their data URIs differ.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent.
        return PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

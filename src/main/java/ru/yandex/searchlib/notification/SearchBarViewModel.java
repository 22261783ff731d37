/*
 * Immutable bundle of everything needed to draw the search bar notification: the voice engine, the
 * configuration and settings, the informer data, and a PendingIntent for each tappable area.
 * create reads the ask-for-turn-off preference and the trend text once. It then builds a deep link
 * for content, query, search, voice and settings, and attaches both values to each one. The
 * caller's deepLinkBuilder is stored unchanged next to the intents.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.trend.TrendData;
import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;

public class SearchBarViewModel {

    public final BaseStandaloneVoiceEngine voiceEngine;
    public final NotificationConfig config;
    public final InformersSettings informersSettings;
    public final TrendSettings trendSettings;
    /**
     * Informer data keyed by informer id; create reads the "trend" entry from it.
     */
    public final Map dataMap;
    public final UiConfig uiConfig;
    public final PendingIntent contentIntent;
    public final PendingIntent queryIntent;
    public final PendingIntent searchIntent;
    /**
     * Null when create found no available voice engine, so renderers must handle a missing mic
     * action.
     */
    public final PendingIntent voiceIntent;
    public final PendingIntent settingsIntent;
    /**
     * Passed through from the caller; create makes its own builders for the intents and does not
     * use this one.
     */
    public final NotificationDeepLinkBuilder deepLinkBuilder;

    public SearchBarViewModel(final BaseStandaloneVoiceEngine voiceEngine,
                              final NotificationConfig config,
                              final InformersSettings informersSettings,
                              final TrendSettings trendSettings,
                              final Map dataMap,
                              final UiConfig uiConfig,
                              final PendingIntent contentIntent,
                              final PendingIntent queryIntent,
                              final PendingIntent searchIntent,
                              final PendingIntent voiceIntent,
                              final PendingIntent settingsIntent,
                              final NotificationDeepLinkBuilder deepLinkBuilder) {
        this.voiceEngine = voiceEngine;
        this.config = config;
        this.informersSettings = informersSettings;
        this.trendSettings = trendSettings;
        this.dataMap = dataMap;
        this.uiConfig = uiConfig;
        this.contentIntent = contentIntent;
        this.queryIntent = queryIntent;
        this.searchIntent = searchIntent;
        this.voiceIntent = voiceIntent;
        this.settingsIntent = settingsIntent;
        this.deepLinkBuilder = deepLinkBuilder;
    }

    public static SearchBarViewModel create(final Context context,
                                            final SynchronizableBarSettings settings,
                                            final StandaloneVoiceEngine voiceEngine,
                                            final NotificationConfig config,
                                            final InformersSettings informersSettings,
                                            final TrendSettings trendSettings,
                                            final Map dataMap,
                                            final UiConfig uiConfig,
                                            final NotificationDeepLinkBuilder deepLinkBuilder) {
        // Defaults to false when the preference was never written.
        final boolean askForTurnOff = settings.preferences.getPreferences().getBoolean("ask_for_turn_off", false);
        // Trend text is attached only when trends are enabled and the data map holds a "trend"
        // entry; otherwise it is null for every intent. The entry must be a TrendData, or the cast
        // throws.
        TrendData trendData = trendSettings.isTrendEnabled() ? (TrendData) dataMap.get("trend") : null;
        final String trendText = trendData != null ? trendData.getText() : null;

        // Content and query share the "content" path and differ only in the source parameter,
        // which records which area was tapped.
        final NotificationDeepLinkBuilder contentBuilder = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder()
                .path("content")
                .appendQueryParameter("source", "content"));
        contentBuilder.setAskForTurnOff(askForTurnOff);
        contentBuilder.setTrendText(trendText);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras, so
        // each rebuild refreshes the attached values.
        final PendingIntent contentIntent = contentBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationDeepLinkBuilder queryBuilder = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder()
                .path("content")
                .appendQueryParameter("source", "query"));
        queryBuilder.setTrendText(trendText);
        queryBuilder.setAskForTurnOff(askForTurnOff);
        final PendingIntent queryIntent = queryBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationDeepLinkBuilder searchBuilder = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder()
                .path("search")
                .appendQueryParameter("source", "search_button"));
        searchBuilder.setAskForTurnOff(askForTurnOff);
        searchBuilder.setTrendText(trendText);
        final PendingIntent searchIntent = searchBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);

        // The engine must be a BaseStandaloneVoiceEngine, or this cast throws ClassCastException.
        final BaseStandaloneVoiceEngine baseVoiceEngine = (BaseStandaloneVoiceEngine) voiceEngine;
        PendingIntent voiceIntent = null;
        // The mic deep link is built only when the engine reports that it is available.
        if (baseVoiceEngine.isVoiceEngineAvailable(context)) {
            final NotificationDeepLinkBuilder voiceBuilder = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder()
                    .path("voice")
                    .appendQueryParameter("source", "mic_button"));
            voiceBuilder.setTrendText(trendText);
            voiceBuilder.setAskForTurnOff(askForTurnOff);
            voiceIntent = voiceBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        final NotificationDeepLinkBuilder settingsBuilder = new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder()
                .path("settings")
                .appendQueryParameter("source", "settings_button"));
        settingsBuilder.setTrendText(trendText);
        settingsBuilder.setAskForTurnOff(askForTurnOff);
        final PendingIntent settingsIntent = settingsBuilder.createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);

        // The argument order must match the constructor's parameters; several of them share the
        // PendingIntent type, so a swap would compile without error.
        return new SearchBarViewModel(
                baseVoiceEngine,
                config,
                informersSettings,
                trendSettings,
                dataMap,
                uiConfig,
                contentIntent,
                queryIntent,
                searchIntent,
                voiceIntent,
                settingsIntent,
                deepLinkBuilder
        );
    }
}

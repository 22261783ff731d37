/*
 * Renderer variant that asks the voice engine whether voice is available instead of checking for
 * an intent, and never attaches a click intent to the voice button.
 */
package ru.yandex.searchlib.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine;
import ru.yandex.searchlib.voice.StandaloneVoiceEngine;

public class SampleNotificationRenderer extends NotificationRenderer {

    @Override
    public boolean isVoiceAvailable(Context context, StandaloneVoiceEngine voiceEngine,
            PendingIntent voicePendingIntent) {
        // Ignores voicePendingIntent; voiceEngine must be a BaseStandaloneVoiceEngine or the cast
        // throws.
        return ((BaseStandaloneVoiceEngine) voiceEngine).isVoiceEngineAvailable(context);
    }

    @Override
    public void setVoiceButtonIntent(RemoteViews views, PendingIntent intent) {
    }
}

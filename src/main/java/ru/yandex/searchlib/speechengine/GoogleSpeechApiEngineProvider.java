/*
 * A single provider, created lazily, that declares the microphone permission as required. It
 * checks whether any activity handles the speech recognition intent and creates a new adapter on
 * each call to createAdapter.
 */
package ru.yandex.searchlib.speechengine;

import java.util.LinkedHashMap;


public final class GoogleSpeechApiEngineProvider extends BaseSpeechEngineProvider {
    public static volatile GoogleSpeechApiEngineProvider instance;
    public static final Object instanceLock = new Object();

    public static GoogleSpeechApiEngineProvider getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new GoogleSpeechApiEngineProvider();
                }
            }
        }
        return instance;
    }

    public static final LinkedHashMap<String, Integer> requiredPermissions = new LinkedHashMap<>(1);

    static {
        // Filled once when the class loads, with the single required permission as its only entry.
        requiredPermissions.put(BaseSpeechEngineProvider.recordAudioPermission.first, BaseSpeechEngineProvider.recordAudioPermission.second);
    }

    private GoogleSpeechApiEngineProvider() {
    }

    /** Whether an activity of the platform recognizes speech. */
    public boolean isAvailable(final android.content.Context context) {
        return !context.getPackageManager().queryIntentActivities(
                new android.content.Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty();
    }

    public SpeechAdapter createAdapter(final android.content.Context voiceSearchActivity, final String applicationLanguage) {
        return new GoogleSpeechAdapter(voiceSearchActivity, applicationLanguage);
    }
}

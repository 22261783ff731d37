/*
 * Creates a new YandexVoiceEngine bound to the given SpeechManager on each call.
 */
package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.speechengine.SpeechManager;

public class YandexVoiceEngineFactory {

    public final StandaloneVoiceEngine createEngine(final SpeechManager speechManager) {
        return new YandexVoiceEngine(speechManager);
    }
}

package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.speechengine.SpeechManager;

/** The voice engine over the library's speech manager. */
public class YandexVoiceEngine implements StandaloneVoiceEngine {
    public final SpeechManager speechManager;

    public YandexVoiceEngine(SpeechManager speechManager) {
        this.speechManager = speechManager;
    }
}

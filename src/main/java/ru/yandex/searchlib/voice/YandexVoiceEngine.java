package ru.yandex.searchlib.voice;

import ru.yandex.searchlib.speechengine.SpeechManager;

/** The voice engine over the library's speech manager. */
public class YandexVoiceEngine extends BaseStandaloneVoiceEngine {

    public YandexVoiceEngine(SpeechManager speechManager) {
        super(speechManager);
    }
}

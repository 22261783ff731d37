package ru.yandex.searchlib.voice;

/**
 * Интерфейс для стандаотного движка распознавания речи
 */
public interface StandaloneVoiceEngine {

}

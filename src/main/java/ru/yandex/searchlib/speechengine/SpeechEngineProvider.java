/*
 * Interface with no methods, implemented by speech engine providers.
 */
package ru.yandex.searchlib.speechengine;

public interface SpeechEngineProvider {
}

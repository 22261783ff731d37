/*
 * Contract for starting a speech session with a listener and for stopping it.
 */
package ru.yandex.searchlib.speechengine;

import androidx.annotation.NonNull;

import voice.SpeechListener;

public interface SpeechAdapter {

    void startListening(@NonNull SpeechListener recognitionListener);

    void stopListening();
}

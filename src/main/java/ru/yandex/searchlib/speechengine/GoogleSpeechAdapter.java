/*
 * Bridges the platform's RecognitionListener callbacks to the base speech adapter. The constructor
 * builds the recognition intent once. onResults hands the result bundle to extractFirstResult and
 * then calls stopListening. onError passes the platform's error code to notifyError. The audio
 * level, buffer, partial result, speech boundary and event callbacks are deliberately empty, so
 * only final results and errors affect the session.
 */
package ru.yandex.searchlib.speechengine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

/**
 * Recognition through the platform's SpeechRecognizer, in the given language. The first result
 * is kept in resultText; an error goes to the listener and ends the session.
 */
public final class GoogleSpeechAdapter extends BaseSpeechAdapter<String> implements RecognitionListener {

    public final Context context;
    public final Intent recognizerIntent;
    public SpeechRecognizer recognizer;

    GoogleSpeechAdapter(Context context, String language) {
        this.context = context;
        // The free-form model fits arbitrary spoken queries rather than short command phrases; the
        // language tag is passed through exactly as given.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
    }

    @Override
    public void releaseRecognizer() {
        // The null check lets release be called any number of times, and clearing the field
        // afterwards keeps a destroyed recognizer from being reused.
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    @Override
    public void onResults(Bundle results) {
        // The result is stored before stopListening, so whatever stopListening goes on to do
        // already sees it.
        resultText = extractFirstResult(results);
        stopListening();
    }

    @Override
    public void onError(int error) {
        notifyError(error);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}

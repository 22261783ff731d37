/*
 * Drives the Android SpeechRecognizer and relays its events to a SpeechCallback. startRecognition
 * creates a recognizer that reports to this listener and starts free-form listening. Raw audio
 * chunks reported during recognition are collected in a byte buffer. When results arrive, the
 * collected audio and the recognized strings are handed to the callback together. stopRecognition
 * cancels and destroys the recognizer.
 */
package ru.yandex.searchlib.lamesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import ru.yandex.searchlib.R;

import unnamed.ErrorReporter;
import unnamed.Logger;
import unnamed.SpeechCallback;

public class AudioSearchSpeechApi implements RecognitionListener {

    private final Context context;

    private SpeechCallback callback;

    /**
     * Collects every chunk passed to onBufferReceived; nothing here resets it, so it spans all
     * recognitions made by this instance.
     */
    private final ByteArrayOutputStream audioBuffer;

    private SpeechRecognizer recognizer;

    public AudioSearchSpeechApi(Context ctx, SpeechCallback callback) {
        this.context = ctx;
        this.callback = callback;
        // Initial capacity of 16000 bytes; the stream grows as more chunks arrive.
        audioBuffer = new ByteArrayOutputStream(16000);
    }

    public void startRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.voice_search_dialog_hint));
        intent.putExtra("calling_package", AudioSearchSpeechApi.class.getName());
        // Each start creates a fresh recognizer and replaces the field; this object is registered
        // as its listener before listening begins.
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
        recognizer.startListening(intent);
    }

    public void stopRecognition() {
        // The null check lets stopRecognition run before any start without failing.
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        callback.readyForSpeech();
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {
        callback.rmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // A failed write is only reported, so recognition continues with whatever audio was
        // already buffered.
        try {
            audioBuffer.write(buffer);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onEndOfSpeech() {
        callback.endOfSpeech();
    }

    @Override
    public void onError(int error) {
        Logger.log("[YSearchLib:AudioSearchSpeechApi]", "VOICE ERROR: " + error);
        // Only the two network error codes map to the network message; every other code, including
        // no-match and timeouts, maps to the unrecognized message.
        if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT || error == SpeechRecognizer.ERROR_NETWORK) {
            callback.onError(R.string.voice_search_dialog_network);
        } else {
            callback.onError(R.string.voice_search_dialog_unrecognized);
        }
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // A results bundle with no recognition list is ignored and the callback is not called.
        if (texts != null) {
            callback.onResults(audioBuffer.toByteArray(), texts);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }
}

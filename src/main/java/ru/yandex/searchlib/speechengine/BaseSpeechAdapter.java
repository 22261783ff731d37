/*
 * Wraps a platform SpeechRecognizer session behind start and stop calls guarded by one lock, and
 * keeps the active listener until the session ends. startListening ends any running session, then
 * creates and starts a new recognizer. stopListening and notifyError release it through the
 * subclass's releaseRecognizer and drop the listener.
 */
package ru.yandex.searchlib.speechengine;

import android.os.Bundle;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import voice.SpeechListener;

public abstract class BaseSpeechAdapter<R> implements SpeechAdapter {

    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    public final Object lock = new Object();

    public boolean listening;
    @Nullable
    public volatile SpeechListener listener;

    public volatile String resultText;

    @Nullable
    public static String extractFirstResult(@Nullable Bundle bundle) {
        String result = null;
        final List<String> results;
        // Returns the first recognition hypothesis, trimmed, or null when the bundle, the list or
        // its first entry is missing; for example, the results " hello " and "yellow" give
        // "hello".
        if (bundle != null && (results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION))
                != null && !results.isEmpty()) {
            result = results.get(0);
        }
        return result != null ? result.trim() : null;
    }

    public BaseSpeechAdapter() {
        listening = false;
    }

    @Override
    public final void startListening(@NonNull final SpeechListener listener) {
        synchronized (lock) {
            if (listening) {
                releaseRecognizer();
            }
            // The adapter itself is registered as the recognition listener. A recognizer left over
            // from an earlier session raises an Error instead of being reused.
            final GoogleSpeechAdapter adapter = (GoogleSpeechAdapter) this;
            if (adapter.recognizer != null) {
                throw new Error("SpeechRecognizer is not null on start listening");
            }
            adapter.recognizer = SpeechRecognizer.createSpeechRecognizer(adapter.context);
            adapter.recognizer.setRecognitionListener(adapter);
            adapter.recognizer.startListening(adapter.recognizerIntent);
            listening = true;
            this.listener = listener;
        }
    }

    @Override
    public final void stopListening() {
        synchronized (lock) {
            if (listening) {
                releaseRecognizer();
                listener = null;
                listening = false;
            }
        }
    }

    public abstract void releaseRecognizer();

    public final void notifyError(final int error) {
        final SpeechListener listenerCopy;
        synchronized (lock) {
            listenerCopy = listener;
            // The listener is copied before stopListening clears it, and onError is called only
            // after the lock is released.
            stopListening();
        }
        if (listenerCopy != null) {
            listenerCopy.onError(error);
        }
    }
}

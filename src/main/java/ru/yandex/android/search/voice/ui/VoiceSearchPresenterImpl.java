/*
 * Starts speech recognition for a voice-search view and turns recognizer errors into on-screen
 * messages. startListening resets the view, then, under the adapter's lock, stops any running
 * recognition, creates a fresh platform SpeechRecognizer, starts it and registers this presenter
 * as the listener whose onError picks the message.
 */
package ru.yandex.android.search.voice.ui;

import android.speech.SpeechRecognizer;

import ru.app.voice.search.ui.contract.VoiceSearchView;
import ru.yandex.metro.R;
import ru.yandex.searchlib.speechengine.GoogleSpeechAdapter;
import ru.yandex.searchlib.speechengine.BaseSpeechAdapter;
import ru.yandex.searchlib.speechengine.SpeechAdapter;

public class VoiceSearchPresenterImpl implements voice.SpeechListener {
    private static final int STATE_ERROR = 4;

    /**
     * Set to STATE_ERROR by onError even when no view is attached.
     */
    public int state = 0;

    public VoiceSearchView view;

    public final SpeechAdapter speechAdapter;

    public VoiceSearchPresenterImpl(SpeechAdapter speechAdapter) {
        this.speechAdapter = speechAdapter;
    }

    public void startListening() {
        if (view != null) {
            ((VoiceSearchLayout) view).setState(0);
        }

        // These casts require the adapter to be a GoogleSpeechAdapter; any other SpeechAdapter
        // fails here with ClassCastException.
        BaseSpeechAdapter adapter = (BaseSpeechAdapter) speechAdapter;
        synchronized (adapter.lock) {
            // Stop a recognition that is still running before starting a new one
            if (adapter.listening) {
                adapter.stopListening();
            }
            GoogleSpeechAdapter androidAdapter = (GoogleSpeechAdapter) adapter;
            // A recognizer still held after the stop is not replaced; it raises an Error instead.
            if (androidAdapter.recognizer != null) {
                throw new Error("SpeechRecognizer is not null on start listening");
            }
            androidAdapter.recognizer = SpeechRecognizer.createSpeechRecognizer(androidAdapter.context);
            androidAdapter.recognizer.setRecognitionListener(androidAdapter);
            androidAdapter.recognizer.startListening(androidAdapter.recognizerIntent);
            adapter.listening = true;
            adapter.listener = this;
        }
    }

    @Override
    public void onError(int error) {
        state = STATE_ERROR;
        if (view != null) {
            // Error code 1 shows the connection-error text tagged "network"; every other code
            // shows the no-match text tagged "not_recognized".
            switch (error) {
                case 1:
                    ((VoiceSearchLayout) view).showError(R.string.searchlib_ysk_gui_connection_error, "network");
                    return;
                default:
                    ((VoiceSearchLayout) view).showError(R.string.searchlib_ysk_gui_no_match, "not_recognized");
            }
        }
    }
}

package ru.yandex.android.search.voice.ui;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.speechengine.SpeechAdapter;
import voice.SpeechListener;

/**
 * A voice search session over a speech adapter: resumed it listens (the layout's listening state), an
 * error shows the layout's error panel (SpeechRecognizer's network errors 1 and 2 as the connection error).
 */
public class VoiceControllerImpl implements VoiceController, SpeechListener {
    public final SpeechAdapter engine;
    public VoiceSearchLayout layout;

    public VoiceControllerImpl(SpeechAdapter engine) {
        this.engine = engine;
    }

    @Override
    public void attach(VoiceSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void resume() {
        if (layout != null) {
            layout.setState(1);
        }
        engine.startListening(this);
    }

    @Override
    public void pause() {
        engine.stopListening();
    }

    @Override
    public void retry() {
        engine.stopListening();
        if (layout != null) {
            layout.setState(0);
        }
        resume();
    }

    @Override
    public void release() {
        layout = null;
    }

    @Override
    public void onError(int error) {
        if (layout != null) {
            // Not showError: that reports to the newer voice screen, which this session's host is not.
            layout.setState(4);
            layout.errorTextView.setText(error == 1 || error == 2 ? R.string.searchlib_ysk_gui_connection_error
                    : R.string.searchlib_ysk_gui_no_match);
        }
    }
}

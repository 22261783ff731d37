// Stand-in for the voice SDK's SpeechController (the maker's outside code; not served): a recognition session over a speech adapter: its state (0 idle, 1 listening, 2 stopped, 3 recognized, 4 error) shown on the view
package voicecontrol;


import ru.yandex.android.search.voice.ui.VoiceSearchLayout;
import ru.yandex.metro.R;
import voice.SpeechListener;

public class SpeechController implements SpeechListener {
    public final int kind;
    public final Object adapter;
    public int state;
    public Object view;

    public SpeechController(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    public void changeState(int newState) {
        state = newState;
        if (view instanceof VoiceSearchLayout && newState <= 3) {
            ((VoiceSearchLayout) view).setState(newState);
        }
    }

    /** Network errors (SpeechRecognizer's 1 and 2) show the connection message, the others "not recognized". */
    @Override
    public void onError(int error) {
        state = 4;
        if (view instanceof VoiceSearchLayout) {
            boolean network = error == 1 || error == 2;
            ((VoiceSearchLayout) view).showError(network ? R.string.searchlib_ysk_gui_connection_error
                    : R.string.searchlib_ysk_gui_no_match, network ? "network" : "not_recognized");
        }
    }
}

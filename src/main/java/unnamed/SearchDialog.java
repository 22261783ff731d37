/*
 * Runs speech recognition for as long as the dialog is shown, with a status line, and on results
 * puts the first recognized text into the search screen's field.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.lamesearch.AudioSearchSpeechApi;
import ru.yandex.searchlib.lamesearch.MainActivity;

/** The voice search dialog: listens while shown; the best text recognized is searched. */
public class SearchDialog extends Dialog implements SpeechCallback {
    private final MainActivity activity;
    private final AudioSearchSpeechApi speech;
    private final TextView status;

    public SearchDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
        status = new TextView(activity);
        status.setPadding(48, 48, 48, 48);
        status.setText(R.string.lamesearch_voice_listening);
        setContentView(status);
        // Created last, with this dialog as its callback, so results and errors come back here.
        speech = new AudioSearchSpeechApi(activity, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        speech.startRecognition();
    }

    @Override
    protected void onStop() {
        // Recognition is stopped before the base class stops, each time the dialog hides.
        speech.stopRecognition();
        super.onStop();
    }

    @Override
    public void readyForSpeech() {
    }

    @Override
    public void rmsChanged(float rmsdB) {
    }

    @Override
    public void endOfSpeech() {
    }

    @Override
    public void onError(int messageId) {
        // messageId is a string resource, shown in place of the listening text.
        status.setText(messageId);
    }

    @Override
    public void onResults(byte[] audio, ArrayList<String> texts) {
        // Dismissing first also runs onStop, which stops recognition; when there are no texts, the
        // dialog just closes.
        dismiss();
        if (texts != null && !texts.isEmpty()) {
            activity.setSearchText(texts.get(0));
            activity.clearSearch();
        }
    }
}

package unnamed;

import java.util.ArrayList;

/** What the older search's speech recognition tells its screen. */
public interface SpeechCallback {
    void readyForSpeech();

    void rmsChanged(float rmsdB);

    void endOfSpeech();

    /** A string id of the failure's message. */
    void onError(int messageId);

    /** The recorded audio and the texts recognized, best first. */
    void onResults(byte[] audio, ArrayList<String> texts);
}

package voice;

/** Told how a speech recognition session ends; onError gets SpeechRecognizer's error code. */
public interface SpeechListener {
    void onError(int error);
}

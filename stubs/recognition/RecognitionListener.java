// Stand-in for the voice SDK's RecognitionListener (the maker's outside code; not served): what is
// told of a recognition: partial text, the final text, a cancel (nothing by default).
package recognition;

public interface RecognitionListener {
    default void onPartialResult(String result) {
    }

    default void onResult(String result) {
    }

    default void onCancel() {
    }
}

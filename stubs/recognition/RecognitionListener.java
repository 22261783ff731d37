// Stand-in for the voice SDK's RecognitionListener (the maker's outside code; not served): what is told of a recognition; nothing is called on it
package recognition;

public interface RecognitionListener {
}

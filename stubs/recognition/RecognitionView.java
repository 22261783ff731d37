// Stand-in for the voice SDK's RecognitionView (the maker's outside code; not served): the view that shows a recognition's state
package recognition;

public interface RecognitionView {
}

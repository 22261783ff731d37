// Stand-in for the suggest SDK's WordPresentationConfig (the maker's outside code; not served): how word suggests are laid out
package wordsuggest;


public class WordPresentationConfig {
    public int maxLines = 1;
    public boolean scrollable;
    public int twoTextLayoutMinHeight;
    public int twoNamedTextLayoutMinHeight;
    public int paddingLeft;
    public int paddingRight;
    public int itemSpacing;
}

// Stand-in for the suggest SDK's SuggestViewFactory (the maker's outside code; not served): the rows' view factory (kind 17 plain) and its vertical theme
package viewfactory;


import wordsuggest.WordPresentationConfig;

public class SuggestViewFactory {
    public final int kind;
    public final Object theme;
    public WordPresentationConfig wordConfig;

    public SuggestViewFactory(int kind, boolean unused) {
        this.kind = kind;
        this.theme = null;
    }

    public SuggestViewFactory(SuggestViewFactory base, Object theme) {
        this.kind = base.kind;
        this.theme = theme;
        this.wordConfig = base.wordConfig;
    }
}

// Stand-in for the suggest SDK's SuggestHighlighter (the maker's outside code; not served): how the typed part of a suggest is highlighted
package highlight;


import android.text.Spannable;

public interface SuggestHighlighter {
    /** The row's text with the query's part marked. */
    Spannable highlight(String text, String query);
}

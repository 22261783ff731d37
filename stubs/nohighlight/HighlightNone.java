// Stand-in for the suggest SDK's HighlightNone (the maker's outside code; not served): no highlighting
package nohighlight;


import android.text.Spannable;
import android.text.SpannableString;

import highlight.SuggestHighlighter;

public final class HighlightNone implements SuggestHighlighter {
    public static final HighlightNone instance = new HighlightNone();

    @Override
    public Spannable highlight(String text, String query) {
        return new SpannableString(text);
    }
}

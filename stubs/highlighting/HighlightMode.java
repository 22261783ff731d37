// Stand-in for the suggest SDK's HighlightMode (the maker's outside code; not served): highlighting of the part typed (start) or of the rest (end), in bold
package highlighting;


import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import highlight.SuggestHighlighter;

public class HighlightMode implements SuggestHighlighter {
    public static HighlightMode start;
    public static HighlightMode end;

    public final boolean highlightEnd;

    public HighlightMode(boolean highlightEnd) {
        this.highlightEnd = highlightEnd;
    }

    @Override
    public Spannable highlight(String text, String query) {
        SpannableString result = new SpannableString(text);
        int typed = query != null && text.toLowerCase().startsWith(query.toLowerCase()) ? query.length() : 0;
        int from = highlightEnd ? typed : 0;
        int to = highlightEnd ? text.length() : typed;
        if (from < to) {
            result.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}

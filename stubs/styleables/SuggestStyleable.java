// Stand-in for the suggest SDK's styleable table (the maker's outside code; R8 left it as
// styleables.SuggestStyleable): the arrays point at the styleables that aapt makes.
package styleables;

import com.yandex.suggest.richview.R;

public final class SuggestStyleable {
    /** 0 the fallback view's id, 1 the icon's id. */
    public static final int[] turboIconView = R.styleable.TurboIconView;
    /** The rich view's attributes; the word suggests read 36-41 (spacings, lines, item padding). */
    public static final int[] wordSuggestsView = R.styleable.SuggestRichView;

    private SuggestStyleable() {
    }
}

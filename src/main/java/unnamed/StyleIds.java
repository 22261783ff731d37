/*
 * Copies the search library's InstantSuggestView styleable array and six of its attribute indexes
 * into constants.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The instant suggests' view attributes. */
public final class StyleIds {
    /**
     * This array is the attribute set passed to obtainStyledAttributes. The index constants below
     * point into the TypedArray that call returns.
     */
    public static final int[] InstantSuggestView = R.styleable.InstantSuggestView;
    public static final int InstantSuggestView_maxLines = R.styleable.InstantSuggestView_maxLines;
    public static final int InstantSuggestView_suggestMargin = R.styleable.InstantSuggestView_suggestMargin;
    public static final int InstantSuggestView_lineSpacing = R.styleable.InstantSuggestView_lineSpacing;
    public static final int InstantSuggestView_suggestTextSize = R.styleable.InstantSuggestView_suggestTextSize;
    public static final int InstantSuggestView_suggestBackground = R.styleable.InstantSuggestView_suggestBackground;
    public static final int InstantSuggestView_suggestTextColor = R.styleable.InstantSuggestView_suggestTextColor;

    /**
     * Cannot be instantiated; the class only holds constants.
     */
    private StyleIds() {
    }
}

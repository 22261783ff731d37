// Stand-in for the suggest SDK's Styleable (the maker's outside code; not served): the suggest view's styleables, as aapt makes them
package styleable;


import com.yandex.suggest.richview.R;

public final class Styleable {
    public static final int[] SuggestRichView = R.styleable.SuggestRichView;
    public static final int[] SuggestBackgroundView = R.styleable.SuggestBackgroundView;

    private Styleable() {
    }
}

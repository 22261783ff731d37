// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): the suggest view's style attributes (R8 F6.a): d, its background colour
package F6;


import com.yandex.suggest.richview.R;

public final class a_2 {
    public static final int[] d = R.styleable.SuggestRichViewStyle;

    private a_2() {
    }
}

/*
 * Re-exports the search library's query completion link colour resource id as a constant.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The older search's colours. */
public final class ColorIds {
    public static final int query_completion_link_text_color = R.color.query_completion_link_text_color;

    private ColorIds() {
    }
}

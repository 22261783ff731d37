/*
 * Holds two of the search library's string resource ids as constants read from that library's R
 * class.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The older search rows' strings. */
public final class StringIds {
    public static final int searchlib_query_hint_example = R.string.searchlib_query_hint_example;

    public static final int searchlib_suggest_menu_delete_from_history = R.string.searchlib_suggest_menu_delete_from_history;

    /**
     * Cannot be instantiated; the class only carries constants.
     */
    private StringIds() {
    }
}

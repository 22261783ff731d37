/*
 * Gathers the search library's view ids under one class as static int fields copied from R.id, so
 * other classes can refer to them by these names. The class holds no other state.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The older search rows' view ids. */
public final class ResourceIds {
    public static final int text = R.id.text;
    public static final int comment = R.id.comment;
    public static final int image = R.id.image;
    public static final int button = R.id.button;

    public static final int suggests = R.id.suggests;
    public static final int omnibox_menu = R.id.omnibox_menu;
    /**
     * QueryTextWatcher looks up this view to show the clear button while the query has text and
     * hide it when the query is empty.
     */
    public static final int omnibox_clear_query = R.id.omnibox_clear_query;
    public static final int omnibox_query = R.id.omnibox_query;
    public static final int scroll = R.id.scroll;
    public static final int omnibox_voice_search = R.id.omnibox_voice_search;
    public static final int withoutScrollLayout = R.id.withoutScrollLayout;
    public static final int providersList = R.id.providersList;
    public static final int omnibox_btn_search = R.id.omnibox_btn_search;
    public static final int fab = R.id.fab;
    public static final int providerIcon = R.id.providerIcon;
    public static final int providerList = R.id.providerList;
    public static final int categoryButton = R.id.categoryButton;
    public static final int fact_query = R.id.fact_query;
    public static final int fact_text = R.id.fact_text;
    public static final int settings_fragment_container = R.id.settings_fragment_container;
    public static final int toolbar = R.id.toolbar;
    public static final int yandex_bar_voice_button = R.id.yandex_bar_voice_button;
    public static final int yandex_bar_click_area = R.id.yandex_bar_click_area;
    public static final int opt_mode_buttons = R.id.opt_mode_buttons;
    public static final int splash_yes = R.id.splash_yes;
    public static final int splash_no = R.id.splash_no;
    public static final int splash_ok = R.id.splash_ok;
    public static final int splash_screen_text_searchplugin = R.id.splash_screen_text_searchplugin;
    public static final int splash_screen_text_not_searchplugin = R.id.splash_screen_text_not_searchplugin;
    public static final int splash_screen_text_lines = R.id.splash_screen_text_lines;
    public static final int splash_screen_text_line2 = R.id.splash_screen_text_line2;

    /**
     * The private constructor stops the class from being instantiated, since it only holds id
     * fields.
     */
    private ResourceIds() {
    }
}

package unnamed;

import ru.yandex.searchlib.R;

/** The layouts of the older search providers' rows (a query row is the plain row). */
public final class ItemLayoutIds {
    public static final int lamesearch_item_history = R.layout.lamesearch_z_item_base;
    public static final int searchlib_item_suggest = R.layout.lamesearch_z_item_base;
    public static final int searchlib_item_browser = R.layout.lamesearch_z_item_base;
    public static final int lamesearch_item_sms = R.layout.lamesearch_z_item_sms;

    private ItemLayoutIds() {
    }
}

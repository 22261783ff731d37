package unnamed;

import ru.yandex.searchlib.R;

/** The older search rows' layouts. */
public final class LayoutIds {
    public static final int lamesearch_z_item_base = R.layout.lamesearch_z_item_base;
    public static final int lamesearch_z_item_application = R.layout.lamesearch_z_item_application;
    public static final int lamesearch_z_item_contact = R.layout.lamesearch_z_item_contact;
    public static final int lamesearch_z_item_sms = R.layout.lamesearch_z_item_sms;

    private LayoutIds() {
    }
}

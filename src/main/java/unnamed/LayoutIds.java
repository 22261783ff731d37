/*
 * Collects layout resource IDs from the search library's R class as public constants, so callers
 * can refer to them under these names. It holds no state and cannot be instantiated.
 */
package unnamed;

import ru.yandex.searchlib.R;

/** The older search rows' layouts. */
public final class LayoutIds {
    public static final int lamesearch_z_item_base = R.layout.lamesearch_z_item_base;
    public static final int lamesearch_z_item_application = R.layout.lamesearch_z_item_application;
    public static final int lamesearch_z_item_contact = R.layout.lamesearch_z_item_contact;
    public static final int lamesearch_z_item_sms = R.layout.lamesearch_z_item_sms;

    public static final int lamesearch_z_main = R.layout.lamesearch_z_main;
    public static final int lamesearch_z_search_provider = R.layout.lamesearch_z_search_provider;
    public static final int suggest_fact = R.layout.suggest_fact;
    public static final int lamesearch_z_settings_main = R.layout.lamesearch_z_settings_main;
    public static final int simple_widget = R.layout.simple_widget;
    public static final int searchlib_splashscreen = R.layout.searchlib_splashscreen;
    /**
     * These two names differ from their resources: each splash-screen buttons constant points at
     * the layout whose name carries the z_splash prefix, so search the resources by the right-hand
     * name.
     */
    public static final int searchlib_splashscreen_opt_in_buttons = R.layout.searchlib_z_splash_opt_in_buttons;
    public static final int searchlib_splashscreen_opt_out_buttons = R.layout.searchlib_z_splash_opt_out_buttons;

    private LayoutIds() {
    }
}

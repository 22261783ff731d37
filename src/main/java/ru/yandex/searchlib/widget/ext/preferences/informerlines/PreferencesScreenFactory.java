/*
 * Creates a preference page fragment and supplies its title string resource.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

interface PreferencesScreenFactory {
    Fragment create();

    @StringRes
    int getTitleRes();
}

package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import androidx.annotation.StringRes;
import androidx.fragment.app.q_2;

/**
 * Creates one settings page and gives the string resource for its title.
 */
interface PreferencesScreenFactory {
    q_2 create();

    @StringRes
    int getTitleRes();
}

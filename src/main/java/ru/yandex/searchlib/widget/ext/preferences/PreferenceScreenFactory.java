package ru.yandex.searchlib.widget.ext.preferences;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/** One page of the older widget settings pager: its title and the fragment (a {@link PreferenceScreen}) that it makes. */
public interface PreferenceScreenFactory {
    @StringRes
    int getTitle();

    Fragment createScreen();
}

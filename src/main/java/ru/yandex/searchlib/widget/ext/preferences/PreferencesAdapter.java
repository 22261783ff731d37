package ru.yandex.searchlib.widget.ext.preferences;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/** The widget configuration pager's pages (another generation's): the preference screen shown now, whose height the pager takes. */
public abstract class PreferencesAdapter extends PagerAdapter {
    @Nullable
    public abstract PreferenceScreen getCurrentScreen();
}

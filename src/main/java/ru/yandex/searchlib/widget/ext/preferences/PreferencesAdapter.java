/*
 * Feeds a ViewPager one fragment and one title for each PreferenceScreenFactory in the given list,
 * in the list's order. Titles are string resources resolved through the held Resources. The
 * adapter also remembers the fragment the pager last made primary, so callers can reach the page
 * now shown through getCurrentScreen.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The widget configuration pager's pages (another generation's): the preference screen shown now, whose height the pager takes. */
public class PreferencesAdapter extends FragmentPagerAdapter {
    private final Resources resources;
    private final List<PreferenceScreenFactory> screens;
    @Nullable
    private PreferenceScreen currentScreen;

    public PreferencesAdapter(FragmentManager fragmentManager, Resources resources, List<PreferenceScreenFactory> screens) {
        // With this behavior only the primary page's fragment is resumed; the other pages'
        // fragments stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.resources = resources;
        this.screens = screens;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position yet, so each call builds a new one.
        return screens.get(position).createScreen();
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return resources.getString(screens.get(position).getTitle());
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast requires every factory's fragment to implement PreferenceScreen. currentScreen
        // stays null until the pager first sets a primary item.
        currentScreen = (PreferenceScreen) object;
    }

    @Nullable
    public PreferenceScreen getCurrentScreen() {
        return currentScreen;
    }
}

/*
 * Supplies the settings tabs as pager pages, one page for each factory in the list. Each page's
 * fragment comes from that factory's create method, and its title is resolved once from the
 * factory's title resource when the adapter is built. The adapter also remembers the fragment most
 * recently made primary, which is the page on screen.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class PreferencesViewPagerAdapter extends FragmentPagerAdapter {

    public final List factories;
    /**
     * Indexed like factories and filled in the constructor, so getPageTitle and the custom tab
     * views read ready strings.
     */
    public final String[] titles;

    /**
     * The fragment from the most recent setPrimaryItem call; null until the pager makes its first
     * call.
     */
    public Fragment primaryFragment;

    public PreferencesViewPagerAdapter(final FragmentManager fm, final Resources resources, final List factories) {
        super(fm);
        this.factories = factories;
        titles = new String[factories.size()];
        for (int i = 0; i < factories.size(); i++) {
            titles[i] = resources.getString(((PreferencesScreenFactory) factories.get(i)).getTitleRes());
        }
    }

    @Override
    public void finishUpdate(final ViewGroup container) {
        super.finishUpdate(container);
        // Asks the pager container to lay out again after every update batch.
        container.requestLayout();
    }

    @Override
    public int getCount() {
        return factories.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return ((PreferencesScreenFactory) factories.get(position)).create();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        return titles[position];
    }

    @Override
    @SuppressWarnings({
            "deprecation",
            "RedundantSuppression"
    })
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        super.setPrimaryItem(container, position, object);
        primaryFragment = (Fragment) object;
    }
}

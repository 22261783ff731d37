/*
 * Supplies the three pages of the station lists pager. Each position maps to a newly built
 * fragment and to the title at the same index of TITLES. The page count is TITLES' length, so the
 * switch in getItem and the array must stay in step. The station key is passed only to the first
 * page.
 */
package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import ru.yandex.metro.R;

/** The older station lists' pages: all stations, bookmarks, and the route history. */
public final class StationsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index order matches getItem: 0 is stations, 1 is bookmarks and 2 is history.
     */
    private static final int[] TITLES = {R.string.stations_tab, R.string.bookmarks_tab, R.string.history_tab};

    private final Context context;
    @Nullable
    private final String stationKey;

    public StationsPagerAdapter(FragmentManager fragmentManager, Context context, @Nullable String stationKey) {
        // With this behaviour only the visible page is resumed; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.stationKey = stationKey;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return StationsFragment.newInstance(stationKey, true);
            case 1:
                return new BookmarksFragment();
            // Any position of 2 or more gives the history page. The pager asks only for positions
            // 0 to getCount() - 1.
            default:
                return new RouteHistoryFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}

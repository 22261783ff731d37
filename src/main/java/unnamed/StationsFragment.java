/*
 * Builds the all-stations list page. A factory stores the station key and the menu flag in the
 * fragment's arguments. Once the view exists, the fragment sets a StationsAdapter, hands item
 * clicks to ListFragments.forwardClicks and registers the list for a context menu only when the
 * flag is true.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import ru.yandex.metro.R;

/**
 * The older list of all stations; a click goes to the activity. With its menu on, a long press
 * bookmarks a station or puts it in the history.
 */
public class StationsFragment extends ListFragment {
    private static final String ARG_STATION_KEY = "stationKey";
    private static final String ARG_WITH_MENU = "withMenu";

    /**
     * The values go in the arguments Bundle so they are kept when the system recreates the
     * fragment. stationKey may be null.
     */
    public static StationsFragment newInstance(@Nullable String stationKey, boolean withMenu) {
        StationsFragment fragment = new StationsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATION_KEY, stationKey);
        args.putBoolean(ARG_WITH_MENU, withMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new StationsAdapter(requireContext()));
        ListFragments.forwardClicks(this, false);
        // requireArguments throws if the fragment was created without newInstance, because then no
        // arguments were set.
        if (requireArguments().getBoolean(ARG_WITH_MENU)) {
            registerForContextMenu(getListView());
        }
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        // Order values 0 and 1 put the bookmark entry above the history entry.
        menu.add(0, R.id.context_menu_add_bookmark, 0, R.string.station_item_dialog_add);
        menu.add(0, R.id.context_menu_add_history, 1, R.string.add_to_history);
    }

    /**
     * Returns the adapter set in onViewCreated, or null before the view has been created.
     */
    public ListAdapter getAdapter() {
        return getListAdapter();
    }
}

/*
 * Station search screen that picks the departure station, the arrival station or a whole route,
 * then closes. The "stationKey" extra chooses which end a single station sets, and the adapter is
 * reloaded and re-filtered with the search text on every resume. Helper listener classes reach the
 * private fields through the public static accessors. A tap checks the station's allowed
 * direction, then either stores the choice in AppSettings and finishes, or shows the
 * unavailability message and stays open. A long press offers adding to favourites or removing from
 * history.
 */
package ru.yandex.metro;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.AppSettings;
import unnamed.BookmarkItem;
import unnamed.ClearSearchClickListener;
import unnamed.FilterLayoutListener;
import unnamed.RouteItem;
import unnamed.SearchFocusListener;
import unnamed.SearchTextWatcher;
import unnamed.Station;
import unnamed.StationActions;
import unnamed.StationContextMenuListener;
import unnamed.StationHistoryItem;
import unnamed.StationSearchResult;
import unnamed.StationsFilterAdapter;

public class FilterStationsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String CLASS_NAME = FilterStationsActivity.class.getName();

    /**
     * AppSettings instance from the application context, where selections, bookmarks and history
     * are changed.
     */
    private AppSettings stationStore;
    private StationsFilterAdapter adapter;
    /**
     * After onCreate, always either "stationFromId" or "stationToId".
     */
    private String targetKey;

    private ListView listView;
    private EditText searchField;
    private ImageView clearButton;
    private ImageView focusIcon;

    // Accessors used by the listener classes.
    public static EditText getSearchField(FilterStationsActivity activity) {
        return activity.searchField;
    }

    public static StationsFilterAdapter getAdapter(FilterStationsActivity activity) {
        return activity.adapter;
    }

    public static void refreshClearIcon(FilterStationsActivity activity) {
        activity.updateClearIcon();
    }

    public static String getTargetKey(FilterStationsActivity activity) {
        return activity.targetKey;
    }

    public static void refreshFocusIcon(FilterStationsActivity activity) {
        activity.updateFocusIcon();
    }

    public static AppSettings getStationStore(FilterStationsActivity activity) {
        return activity.stationStore;
    }

    public static ListView getListView(FilterStationsActivity activity) {
        return activity.listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stationStore = AppSettings.getInstance(getApplicationContext());
        adapter = new StationsFilterAdapter(this);

        // Hidden before the layout is set; the screen has its own search field instead.
        hideActionBar();

        setContentView(R.layout.activity_find_station);
        LinearLayout root;
        // For example, the extra "stationToId" sets the arrival end, while a missing extra, a null
        // value or any other string such as "foo" falls back to "stationFromId". Non-string values
        // are compared by their toString form.
        if(getIntent()!=null && getIntent().getExtras() != null && getIntent().getExtras().get("stationKey") != null) {
            switch (getIntent().getExtras().get("stationKey").toString()) {
                case "stationFromId":
                    targetKey = "stationFromId";
                    break;
                case "stationToId":
                    targetKey = "stationToId";
                    break;
                default:
                    targetKey = "stationFromId";
                    break;
            }
        } else targetKey = "stationFromId";

        root = (LinearLayout) findViewById(R.id.root);
        // The listener is given the root view and runs after each layout pass of that view tree.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutListener(this, root));

        listView = (ListView) findViewById(R.id.list);
        searchField = (EditText) findViewById(R.id.search_text);
        clearButton = (ImageView) findViewById(R.id.ic_clear);
        focusIcon = (ImageView) findViewById(R.id.ic_focus);

        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        // StationContextMenuListener builds the long-press menu, and the chosen entry comes back
        // in onContextItemSelected.
        listView.setOnCreateContextMenuListener(new StationContextMenuListener(this));

        searchField.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchField.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload first, then reapply the current text, so data changed elsewhere shows up while
        // the list still holds only matches; for example, text "kie" reloads every row, then keeps
        // those the adapter matches.
        adapter.reload();
        if (searchField.getText() != null) {
            adapter.filter(searchField.getText().toString());
        }
    }

    private void updateFocusIcon() {
        if (searchField.hasFocus()) {
            focusIcon.setImageResource(R.drawable.ic_search_18);
        } else {
            focusIcon.setImageResource(R.drawable.ic_search_18_active);
        }
    }

    private void updateClearIcon() {
        // The active clear icon shows only while the field holds at least one character.
        if (searchField.length() > 0) {
            clearButton.setImageResource(R.drawable.ic_clear_18_active);
        } else {
            clearButton.setImageResource(R.drawable.ic_clear_18);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);

        // A position with no item does nothing and keeps the screen open.
        if (item == null) {
            return;
        }
        Station selectedStation = null;
        // A route row sets both ends at once, but only if its from station may be a source and its
        // to station a destination; the first failing check shows that station as unavailable and
        // keeps the screen open.
        if(item instanceof RouteItem) {

            RouteItem pair = (RouteItem) item;
            final Station stationFrom = pair.getFrom();
            final Station stationTo = pair.getTo();

            if (!stationFrom.getInfo().isSourceAllowed()) {
                StationActions.showUnavailable(this, stationFrom);
                return;
            }

            if (!stationTo.getInfo().isDestinationAllowed()) {
                StationActions.showUnavailable(this, stationTo);
                return;
            }

            stationStore.selectRoute(stationFrom, stationTo);
        }else {
            // Station rows are used directly, and bookmark, history and search-result rows are
            // unwrapped to their station; any other item type leaves selectedStation null.
            if (item instanceof Station)
                selectedStation = (Station) item;
            else if (item instanceof BookmarkItem)
                selectedStation = ((BookmarkItem) item).getStation();
            else if (item instanceof StationHistoryItem)
                selectedStation = ((StationHistoryItem) item).getStation();
            else if (item instanceof StationSearchResult)
                selectedStation = ((StationSearchResult) item).getStation();

            // targetKey decides both which end the station fills and which permission it needs:
            // source for the departure end, destination for the arrival end.
            if ("stationFromId".equals(targetKey)) {
                if (selectedStation.getInfo().isSourceAllowed()) {
                    stationStore.selectFrom(selectedStation);
                } else {
                    StationActions.showUnavailable(this, selectedStation);
                    return;
                }
            } else if ("stationToId".equals(targetKey)) {
                if (selectedStation.getInfo().isDestinationAllowed()) {
                    stationStore.selectTo(selectedStation);
                } else {
                    StationActions.showUnavailable(this, selectedStation);
                    return;
                }
            } else {
                StationActions.showUnavailable(this, selectedStation);
                return;
            }
        }
        // Reached only after a successful selection, since every refusal returns before it.
        finish();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position comes from the context menu info of the long-pressed row; the cast expects
        // the menu to come from an AdapterView.
        Object adapterItem = adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);

        Station station = null;
        // Bookmark rows are not unwrapped here, so for them, and for any other type, station stays
        // null and both actions skip the settings.
        if (adapterItem instanceof Station) {
            station = (Station) adapterItem;
        } else if (adapterItem instanceof StationHistoryItem) {
            station = ((StationHistoryItem) adapterItem).getStation();
        } else if (adapterItem instanceof StationSearchResult) {
            station = ((StationSearchResult) adapterItem).getStation();
        }

        switch (item.getItemId()) {
            case R.id.action_favorite:
                if (station != null) {
                    BookmarkItem stationsPair = new BookmarkItem(station, 0);

                    // The adapter's favourites are changed only when addBookmark returns true.
                    if (AppSettings.getInstance(this).addBookmark(stationsPair)) {
                        adapter.addFavorite(stationsPair);
                    }
                }

                // Search-result rows are redrawn whether or not a bookmark was added.
                if (adapterItem instanceof StationSearchResult) {
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.action_history:
                if (station != null) {
                    // Only the stored history changes; the adapter is not told here.
                    AppSettings.getInstance(this).removeFromHistory(station);
                }
                break;
        }

        // Returning true marks the selection as handled, for known and unknown item ids alike.
        return true;
    }
}

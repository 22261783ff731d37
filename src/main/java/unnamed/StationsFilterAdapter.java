package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The older station search's list: with no text, the route history, the bookmarks and the station
 * history; with text, the stations whose names contain it.
 */
public final class StationsFilterAdapter extends ItemListAdapter<Object> {
    private final List<Object> history = new ArrayList<>();
    private String text = "";

    public StationsFilterAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    /** Reads the histories and bookmarks again (they change while the screen is away). */
    public void reload() {
        AppSettings settings = AppSettings.getInstance(context);
        StationsLoader.getInstance().load(context);
        history.clear();
        history.addAll(settings.getRoutes());
        history.addAll(settings.getBookmarks());
        for (Station station : settings.getHistory()) {
            history.add(new StationHistoryItem(station));
        }
        filter(text);
    }

    public void filter(String text) {
        this.text = text;
        items.clear();
        if (text.trim().isEmpty()) {
            items.addAll(history);
        } else {
            String query = text.trim().toLowerCase(Locale.getDefault());
            for (Station station : StationsLoader.getInstance().getStations()) {
                if (station.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    items.add(new StationSearchResult(station));
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Shows a station just bookmarked among the bookmarks. */
    public void addFavorite(BookmarkItem bookmark) {
        history.add(bookmark);
        filter(text);
    }
}

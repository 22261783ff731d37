package unnamed;

import android.content.Intent;

import ru.yandex.metro.MapActivity;
import ru.yandex.metro.StationsListActivity;

/**
 * Opens the older station lists from the scheme screen: to pick the From or To station (the key
 * names which; with none, the picked station's id comes back as request 1's result), or to clear
 * the route.
 */
public final class StationPicker {
    private StationPicker() {
    }

    public static void openSearch(String stationKey, MapActivity activity) {
        Intent intent = new Intent(activity, StationsListActivity.class);
        if (stationKey != null) {
            intent.putExtra("stationKey", stationKey);
        }
        activity.startActivityForResult(intent, 1);
    }

    /** With an end still to pick, its search; otherwise the route hint. */
    public static void openRouteHint(String stationKey, MapActivity activity) {
        if (stationKey != null) {
            openSearch(stationKey, activity);
        } else {
            activity.onRouteHintRequested();
        }
    }

    /** Clears the From and To stations and the route. */
    public static void openReset(String stationKey, MapActivity activity) {
        MapActivity.getRouteManager(activity).setRoute(null, null);
        activity.resetSearch();
    }
}

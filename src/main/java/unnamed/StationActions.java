package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;
import ru.yandex.metro.R;

/** The older station lists' answers about a station that cannot take the role asked of it. */
public final class StationActions {
    private StationActions() {
    }

    /** Opens the station: its name and whether a route can start or end there. */
    public static void open(Activity activity, Station station) {
        new AlertDialog.Builder(activity)
                .setTitle(station.getName())
                .setMessage(status(station))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showUnavailable(Activity activity, Station station) {
        Toast.makeText(activity, station.getName() + ": " + activity.getString(status(station)), Toast.LENGTH_SHORT).show();
    }

    private static int status(Station station) {
        if (!station.getInfo().isSourceAllowed() && !station.getInfo().isDestinationAllowed()) {
            return R.string.station_closed;
        }
        return station.getInfo().isSourceAllowed() ? R.string.station_exit_closed : R.string.station_entrance_closed;
    }
}

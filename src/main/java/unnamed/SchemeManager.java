package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The older scheme screen's model: the current scheme (read from `scheme.json` in the app's
 * files, where the older version's download put it; an update waits in `scheme_update.json`), the
 * From and To stations (kept in AppSettings, as the older station lists pick them), the selected
 * station, and the route state the screen saves when it stops. It tells its listener of each
 * change.
 */
public final class SchemeManager {
    static final String SCHEME_FILE = "scheme.json";
    static final String UPDATE_FILE = "scheme_update.json";
    private static final String PREFERENCES = "older_scheme_state";
    private static SchemeManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    private SchemeManagerListener listener;
    private Scheme currentScheme;
    private Scheme updatedScheme;
    private boolean updatePending;
    private Station selectedStation;

    public Station fromStation;
    public Station toStation;

    private SchemeManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SchemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new SchemeManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether a scheme is loaded already, so that the screen needs no splash while it loads. */
    public static synchronized boolean schemeExists() {
        return instance != null && instance.currentScheme != null;
    }

    public void setListener(SchemeManagerListener listener) {
        this.listener = listener;
    }

    /** The current scheme, read once; a SchemeException when there is none or it is broken. */
    public synchronized Scheme getCurrentScheme() {
        if (currentScheme == null) {
            currentScheme = read(SCHEME_FILE);
            RouteFinder.getInstance().setScheme(currentScheme);
        }
        return currentScheme;
    }

    private Scheme read(String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            throw new SchemeException("No scheme in " + file);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Scheme.parse(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SchemeException("Can't read " + file, e);
        }
    }

    /** Back on screen: an update that waits is looked at, and the picks of the station lists taken over. */
    public void resume() {
        File update = new File(context.getFilesDir(), UPDATE_FILE);
        if (update.exists()) {
            updatedScheme = read(UPDATE_FILE);
            updatePending = true;
        }
        initScheme();
    }

    public void pause() {
        AppSettings settings = AppSettings.getInstance(context);
        settings.clearStations();
        if (fromStation != null) {
            settings.selectFrom(fromStation);
        }
        if (toStation != null) {
            settings.selectTo(toStation);
        }
    }

    /** The From and To stations that are kept, looked up in the current scheme. */
    public void initScheme() {
        Scheme scheme = getCurrentScheme();
        AppSettings settings = AppSettings.getInstance(context);
        fromStation = scheme.getStation(settings.getFromId());
        toStation = scheme.getStation(settings.getToId());
    }

    public boolean hasRoute() {
        return fromStation != null && toStation != null;
    }

    public int getRouteIndex() {
        return preferences.getInt("routeIndex", 0);
    }

    public boolean isRouteInfoVisible() {
        return preferences.getBoolean("routeInfoVisible", false);
    }

    public void saveState(int routeIndex, boolean routeInfoVisible) {
        if (!preferences.edit().putInt("routeIndex", routeIndex).putBoolean("routeInfoVisible", routeInfoVisible).commit()) {
            throw new SchemeException("The route state was not saved");
        }
    }

    public void setRoute(Station from, Station to) {
        fromStation = from;
        toStation = to;
        if (listener != null) {
            listener.setFromStation(from);
            listener.setToStation(to);
        }
    }

    /** Sets the ends without telling the listener (the caller draws them). */
    public void assignStations(Station from, Station to) {
        fromStation = from;
        toStation = to;
    }

    public void setFromStation(Station station) {
        boolean hadRoute = hasRoute();
        fromStation = station;
        if (listener != null) {
            listener.setFromStation(station);
            endsChanged(hadRoute);
        }
    }

    public void setToStation(Station station) {
        boolean hadRoute = hasRoute();
        toStation = station;
        if (listener != null) {
            listener.setToStation(station);
            endsChanged(hadRoute);
        }
    }

    private void endsChanged(boolean hadRoute) {
        if (hasRoute()) {
            listener.updateRoute();
        } else if (hadRoute) {
            listener.resetSearch();
        } else {
            listener.clearRoute();
        }
    }

    public Station getSelectedStation() {
        return selectedStation;
    }

    public void setSelectedStation(Station station) {
        selectedStation = station;
    }

    /** The station the map is drawn around: the selected one. */
    public Station getFocusedStation() {
        return selectedStation;
    }

    /** A route put first in the older route history (the station lists show it). */
    public void addToHistory(StationPair pair, Scheme scheme) {
        if (scheme == currentScheme && pair.getFrom() != null && pair.getTo() != null) {
            AppSettings.getInstance(context).selectRoute(pair.getFrom(), pair.getTo());
        }
    }

    public boolean isUpdatePending() {
        return updatePending;
    }

    public void setUpdatePending(boolean updatePending) {
        this.updatePending = updatePending;
    }

    public Scheme getUpdatedScheme() {
        return updatedScheme;
    }

    /** The waiting update becomes the current scheme; the listener is told whether the scheme changed. */
    public void applyUpdate() {
        if (updatedScheme == null) {
            return;
        }
        File update = new File(context.getFilesDir(), UPDATE_FILE);
        boolean changed = currentScheme == null || currentScheme.getId() != updatedScheme.getId();
        if (!update.renameTo(new File(context.getFilesDir(), SCHEME_FILE))) {
            throw new SchemeException("The scheme update was not applied");
        }
        synchronized (this) {
            currentScheme = updatedScheme;
            RouteFinder.getInstance().setScheme(currentScheme);
        }
        updatedScheme = null;
        updatePending = false;
        selectedStation = null;
        if (listener != null) {
            listener.onSchemeSwitched(changed);
        }
    }

    public float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Taps on the map pick the From and To stations (the older settings' switch; on unless turned off). */
    public boolean isPickMode() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pickMode", true);
    }

    /** The current scheme's station within 20 dp of a map point, the nearest; else null. */
    public Station findStation(float x, float y) {
        Station nearest = null;
        float best = 20f * 20f;
        for (Station station : getCurrentScheme().getStations()) {
            float dx = station.getX() - x;
            float dy = station.getY() - y;
            if (dx * dx + dy * dy <= best) {
                best = dx * dx + dy * dy;
                nearest = station;
            }
        }
        return nearest;
    }
}

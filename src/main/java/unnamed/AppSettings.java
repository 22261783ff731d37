package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ru.yandex.metro.R;

/** The older version's settings: the chosen city and the stations picked on its scheme, kept in preferences. */
public final class AppSettings {
    private static final String PREFERENCES = "metro_settings";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_FROM = "from_station";
    private static final String KEY_TO = "to_station";
    private static final String KEY_BOOKMARKS = "bookmarks";
    private static final String KEY_HISTORY = "station_history";
    private static final String KEY_ROUTES = "route_history";
    private static final String KEY_LANGUAGE = "scheme_language";
    private static final String KEY_NOTIFICATIONS = "background_updates";
    private static final String KEY_VERSION = "scheme_version_";

    /** The cities whose links the launcher knows, by the ids those links stand for; the first is the default. */
    private static final List<City> CITIES = Collections.unmodifiableList(Arrays.asList(
            new City(1, R.string.older_city_moscow),
            new City(2, R.string.older_city_spb),
            new City(8, R.string.older_city_kiev),
            new City(9, R.string.older_city_kharkiv),
            new City(13, R.string.older_city_minsk),
            new City(100, R.string.older_city_istanbul)));

    private static AppSettings instance;

    private final SharedPreferences preferences;
    private Map<Integer, Integer> offeredVersions = new HashMap<>();

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    /** Forgets the From and To stations (they belong to the previous city's scheme). */
    public void clearStations() {
        preferences.edit().remove(KEY_FROM).remove(KEY_TO).apply();
    }

    /** The applied city and scheme language, as the older settings screen compares its choice with them. */
    public static final class Selection {
        private final int cityId;
        private final String languageCode;

        Selection(int cityId, String languageCode) {
            this.cityId = cityId;
            this.languageCode = languageCode;
        }

        public int getCityId() {
            return cityId;
        }

        public String getLanguageCode() {
            return languageCode;
        }
    }

    /** The applied city and language (the device's language until one is applied). */
    public Selection getSelection() {
        return new Selection(getCurrentCity().getId(),
                preferences.getString(KEY_LANGUAGE, java.util.Locale.getDefault().getLanguage()));
    }

    public void setLanguageCode(String languageCode) {
        preferences.edit().putString(KEY_LANGUAGE, languageCode).apply();
    }

    /** Whether schemes are updated in the background (with a notification); on until turned off. */
    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATIONS, true);
    }

    public void saveNotifications(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply();
    }

    /**
     * The ids of the offered cities (id to scheme version) whose scheme is not downloaded in that
     * version; the offer is kept for saveCities.
     */
    public Set<Integer> findMissingIds(Map<Integer, Integer> versions) {
        offeredVersions = new HashMap<>(versions);
        Set<Integer> missing = new HashSet<>();
        for (Map.Entry<Integer, Integer> entry : versions.entrySet()) {
            if (preferences.getInt(KEY_VERSION + entry.getKey(), -1) < entry.getValue()) {
                missing.add(entry.getKey());
            }
        }
        return missing;
    }

    /** The downloaded cities' schemes are kept in the versions last offered (a forced update keeps them all). */
    public void saveCities(List<City> cities, boolean forced) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<Integer, Integer> entry : offeredVersions.entrySet()) {
            boolean downloaded = forced;
            for (City city : cities) {
                downloaded |= city.getId() == entry.getKey();
            }
            if (downloaded) {
                editor.putInt(KEY_VERSION + entry.getKey(), entry.getValue());
            }
        }
        editor.apply();
    }

    public void setCityId(int cityId) {
        preferences.edit().putInt(KEY_CITY_ID, cityId).apply();
    }

    public List<City> getCities() {
        return CITIES;
    }

    /** The chosen city, or the first one while none is chosen (or the chosen id is unknown). */
    public City getCurrentCity() {
        int cityId = preferences.getInt(KEY_CITY_ID, CITIES.get(0).getId());
        for (City city : CITIES) {
            if (city.getId() == cityId) {
                return city;
            }
        }
        return CITIES.get(0);
    }

    /** The loaded station nearest to a point of the older scheme (in its units), within 20 of them; else null. */
    public Station findStation(float x, float y) {
        Station nearest = null;
        float best = 20f * 20f;
        for (Station station : StationsLoader.getInstance().getStations()) {
            float dx = station.getX() - x;
            float dy = station.getY() - y;
            if (dx * dx + dy * dy <= best) {
                best = dx * dx + dy * dy;
                nearest = station;
            }
        }
        return nearest;
    }

    /** The picked From station's id, or -1. */
    public int getFromId() {
        return preferences.getInt(KEY_FROM, -1);
    }

    /** The picked To station's id, or -1. */
    public int getToId() {
        return preferences.getInt(KEY_TO, -1);
    }

    public void selectFrom(Station station) {
        preferences.edit().putInt(KEY_FROM, station.getId()).apply();
    }

    public void selectTo(Station station) {
        preferences.edit().putInt(KEY_TO, station.getId()).apply();
    }

    /** Picks both ends and puts the pair first in the route history. */
    public void selectRoute(Station from, Station to) {
        String route = from.getId() + ":" + to.getId();
        List<String> routes = readList(KEY_ROUTES);
        routes.remove(route);
        routes.add(0, route);
        preferences.edit().putInt(KEY_FROM, from.getId()).putInt(KEY_TO, to.getId())
                .putString(KEY_ROUTES, TextUtils.join(",", routes)).apply();
    }

    /** Adds a bookmark; false when the station is bookmarked already. */
    public boolean addBookmark(BookmarkItem bookmark) {
        List<String> ids = readList(KEY_BOOKMARKS);
        String id = String.valueOf(bookmark.getStation().getId());
        if (ids.contains(id)) {
            return false;
        }
        ids.add(id);
        writeList(KEY_BOOKMARKS, ids);
        return true;
    }

    public void removeBookmark(BookmarkItem bookmark) {
        List<String> ids = readList(KEY_BOOKMARKS);
        ids.remove(String.valueOf(bookmark.getStation().getId()));
        writeList(KEY_BOOKMARKS, ids);
    }

    /** Puts the station first in the station history. */
    public void addToHistory(Station station) {
        List<String> ids = readList(KEY_HISTORY);
        String id = String.valueOf(station.getId());
        ids.remove(id);
        ids.add(0, id);
        writeList(KEY_HISTORY, ids);
    }

    public void removeFromHistory(Station station) {
        List<String> ids = readList(KEY_HISTORY);
        ids.remove(String.valueOf(station.getId()));
        writeList(KEY_HISTORY, ids);
    }

    public List<BookmarkItem> getBookmarks() {
        List<BookmarkItem> bookmarks = new ArrayList<>();
        for (Station station : stations(KEY_BOOKMARKS)) {
            bookmarks.add(new BookmarkItem(station, bookmarks.size()));
        }
        return bookmarks;
    }

    public List<Station> getHistory() {
        return stations(KEY_HISTORY);
    }

    /** The route history's pairs whose stations the loaded scheme holds. */
    public List<RouteItem> getRoutes() {
        List<RouteItem> routes = new ArrayList<>();
        for (String route : readList(KEY_ROUTES)) {
            String[] ends = route.split(":");
            Station from = StationsLoader.getInstance().findStation(Integer.parseInt(ends[0]));
            Station to = StationsLoader.getInstance().findStation(Integer.parseInt(ends[1]));
            if (from != null && to != null) {
                routes.add(new RouteItem(from, to));
            }
        }
        return routes;
    }

    private List<Station> stations(String key) {
        List<Station> stations = new ArrayList<>();
        for (String id : readList(key)) {
            Station station = StationsLoader.getInstance().findStation(Integer.parseInt(id));
            if (station != null) {
                stations.add(station);
            }
        }
        return stations;
    }

    private List<String> readList(String key) {
        String value = preferences.getString(key, "");
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    private void writeList(String key, List<String> values) {
        preferences.edit().putString(key, TextUtils.join(",", values)).apply();
    }
}

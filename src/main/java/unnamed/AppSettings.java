package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import ru.yandex.metro.R;

/** The older version's settings: the chosen city and the stations picked on its scheme, kept in preferences. */
public final class AppSettings {
    private static final String PREFERENCES = "metro_settings";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_FROM = "from_station";
    private static final String KEY_TO = "to_station";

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
}

package unnamed;

import android.content.Context;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stations of the older scheme, loaded for the chosen city. That version's scheme files came
 * from its server and are not in the project, so a city loads no stations and the lists stay empty.
 */
public final class StationsLoader {
    private static final StationsLoader INSTANCE = new StationsLoader();

    private final List<Station> stations = new ArrayList<>();
    private int loadedCityId = -1;

    public static StationsLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the chosen city's stations once (again after the city changes). */
    public synchronized void load(Context context) {
        int cityId = AppSettings.getInstance(context).getCurrentCity().getId();
        if (cityId != loadedCityId) {
            stations.clear();
            loadedCityId = cityId;
        }
    }

    public synchronized List<Station> getStations() {
        return Collections.unmodifiableList(new ArrayList<>(stations));
    }

    @Nullable
    public synchronized Station findStation(int id) {
        for (Station station : stations) {
            if (station.getId() == id) {
                return station;
            }
        }
        return null;
    }
}

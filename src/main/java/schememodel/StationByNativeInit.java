/*
 * Computes, on demand, one part of a native-backed station, wrapping the native exits, stops,
 * tables, id and name in domain types. Each instance is fixed to a station and a part number, and
 * each call builds new wrapper objects from the native station.
 */
package schememodel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.common.domain.model.TextTable;
import ru.yandex.metro.common.domain.model.TextTableRow;
import ru.yandex.metro.scheme.domain.model.Exit;
import ru.yandex.metro.scheme.domain.model.StationByNative;
import ru.yandex.metro.scheme.domain.model.StationId;
import ru.yandex.metro.scheme.domain.model.Stop;

/**
 * The lazy parts of a native station: kind 0 its exits, 1 its exits description, 2 its history
 * info (both null when absent), 3 its id, 4 its name, 5 its stops.
 */
public final class StationByNativeInit implements Function0<Object> {
    private final StationByNative station;
    private final int kind;

    public StationByNativeInit(StationByNative station, int kind) {
        this.station = station;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.Station nativeStation = station.nativeStation;
        switch (kind) {
            case 0: {
                // Exits are wrapped one by one in the native list's order; an empty native list
                // gives an empty list.
                List<Exit> exits = new ArrayList<>();
                for (com.yandex.metrokit.scheme.data.Exit exit : nativeStation.getExits()) {
                    exits.add(new Exit(exit));
                }
                return exits;
            }
            case 1:
                // The native getter is called twice, once for the null test and once for the wrap;
                // an absent table is returned as null.
                return nativeStation.getExitsDescription() == null ? null
                        : new TextTable(nativeStation.getExitsDescription());
            case 2:
                return nativeStation.getHistoryInfo() == null ? null
                        : new TextTableRow(nativeStation.getHistoryInfo());
            case 3:
                return new StationId(nativeStation.getId());
            case 4:
                return new LocalizedString(nativeStation.getName());
            // Kind 5 is reached through the default branch, so any number above 4, or any negative
            // one, also yields the stops.
            default: {
                List<Stop> stops = new ArrayList<>();
                for (com.yandex.metrokit.scheme.data.Stop stop : nativeStation.getStops()) {
                    stops.add(new Stop(stop));
                }
                return stops;
            }
        }
    }
}

/*
 * Converts a native station display item into the card's own types once, in the constructor. Each
 * native alert is wrapped in a domain Alert in its native order, the flags are copied into a new
 * list, and the station becomes a ServiceStationByNative. The getters return these same mutable
 * lists, so a caller that changes them changes the wrapper.
 */
package zh;

import java.util.ArrayList;
import java.util.List;
import ru.yandex.metro.event.domain.model.Alert;
import ru.yandex.metro.scheme.domain.model.ServiceStationByNative;

/** What a station card shows of a native station display item: its alerts, flags and service station. */
public final class StationDetailsWrapper {
    private final List<Alert> alerts = new ArrayList<>();
    private final List<com.yandex.metrokit.scheme.alert.StationFlag> flags;
    private final ServiceStationByNative stationDetails;

    public StationDetailsWrapper(com.yandex.metrokit.scheme.data.StationDisplayItem item) {
        for (com.yandex.metrokit.scheme.alert.Alert alert : item.getAlerts()) {
            alerts.add(new Alert(alert));
        }
        flags = new ArrayList<>(item.getFlags());
        stationDetails = new ServiceStationByNative(item.getStation());
    }

    public List<Alert> getAlerts() {
        return alerts;
    }

    public List<com.yandex.metrokit.scheme.alert.StationFlag> getFlags() {
        return flags;
    }

    public ServiceStationByNative getStationDetails() {
        return stationDetails;
    }
}

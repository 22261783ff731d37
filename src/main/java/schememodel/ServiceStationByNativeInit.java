/*
 * Computes, on demand, one part of a native-backed service station, wrapping the native display
 * service, service list or station in domain models. Each call reads the native object again and
 * builds new wrappers.
 */
package schememodel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.scheme.domain.model.Service;
import ru.yandex.metro.scheme.domain.model.ServiceStationByNative;
import ru.yandex.metro.scheme.domain.model.StationByNative;

/**
 * The lazy parts of a native service station: kind 0 its display service (null when absent), 1 all
 * its services, 2 its station.
 */
public final class ServiceStationByNativeInit implements Function0<Object> {
    private final ServiceStationByNative station;
    private final int kind;

    public ServiceStationByNativeInit(ServiceStationByNative station, int kind) {
        this.station = station;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.ServiceStation nativeStation = station.nativeServiceStation;
        switch (kind) {
            case 0:
                // The native getter is called twice; a missing display service stays null rather
                // than being wrapped.
                return nativeStation.getDisplayService() == null ? null
                        : new Service(nativeStation.getDisplayService());
            case 1: {
                List<Service> services = new ArrayList<>();
                // Services are wrapped one by one in the native list's order; an empty native list
                // gives an empty list.
                for (com.yandex.metrokit.scheme.data.Service service : nativeStation.getService()) {
                    services.add(new Service(service));
                }
                return services;
            }
            // Every kind other than 0 and 1 returns the station.
            default:
                return new StationByNative(nativeStation.getStation());
        }
    }
}

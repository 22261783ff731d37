package mh;

import kotlin.jvm.functions.Function0;
import org.joda.time.Duration;

import java.util.ArrayList;
import java.util.List;
import ru.yandex.metro.route.domain.model.RouteStationStop;
import ru.yandex.metro.scheme.domain.model.Service;

/**
 * The older ride section's lazy values (RideSection): 4 its duration (the section's seconds), 5 its
 * service, 6 its stops, each native stop wrapped.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class RideSectionValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.RideSection owner;
    private final int kind;

    public RideSectionValues(ru.yandex.metro.route.domain.model.RideSection owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return Duration.standardSeconds(owner.nativeSection.getTime());
            case 5:
                return new Service(owner.nativeRide.getService());
            case 6: {
                List<RouteStationStop> stops = new ArrayList<>();
                for (com.yandex.metrokit.scheme.data.routing.RouteStationStop stop : owner.nativeRide.getStationStops()) {
                    stops.add(new RouteStationStop(stop));
                }
                return stops;
            }
            default:
                throw new IllegalStateException("value " + kind + " of RideSection is read by nothing");
        }
    }
}

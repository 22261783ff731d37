package mh;

import kotlin.jvm.functions.Function0;


/**
 * The older route stop's lazy values (RouteStationStop): its station, line, platform and arrival time, which no getter reads.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class RouteStationStopValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.RouteStationStop owner;
    private final int kind;

    public RouteStationStopValues(ru.yandex.metro.route.domain.model.RouteStationStop owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {

            default:
                throw new IllegalStateException("value " + kind + " of RouteStationStop is read by nothing");
        }
    }
}

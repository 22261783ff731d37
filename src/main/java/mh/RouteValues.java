package mh;

import kotlin.jvm.functions.Function0;
import org.joda.time.Duration;


/**
 * The older route model's lazy values (Route): 1 its time, the native route's seconds.
 * Kinds no getter of the owner reads are not written: they throw.
 */
public final class RouteValues implements Function0<Object> {
    private final ru.yandex.metro.route.domain.model.Route owner;
    private final int kind;

    public RouteValues(ru.yandex.metro.route.domain.model.Route owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return Duration.standardSeconds(owner.nativeRoute.getTime());
            default:
                throw new IllegalStateException("value " + kind + " of Route is read by nothing");
        }
    }
}

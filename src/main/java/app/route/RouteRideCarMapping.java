/*
 * Maps each RouteRideCar ordinal to a switch index, FIRST through LAST to 1 through 5, and leaves
 * any other constant at 0.
 */
package app.route;

import com.yandex.metrokit.scheme.data.routing.RouteRideCar;

public abstract class RouteRideCarMapping {
    public static final int[] $SwitchMap$com$yandex$metrokit$scheme$data$routing$RouteRideCar;

    static {
        // The array is sized from the runtime enum; a constant missing at runtime throws
        // NoSuchFieldError, which is caught so the remaining entries are still filled.
        int[] is = new int[RouteRideCar.values().length];
        try {
            is[RouteRideCar.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteRideCar.NEAR_THE_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteRideCar.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteRideCar.NEAR_THE_LAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RouteRideCar.LAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$yandex$metrokit$scheme$data$routing$RouteRideCar = is;
    }
}

/*
 * Acts as a tagged choice among five section variants: ride, transfer, wait, enter and exit. Each
 * static factory rejects null and returns an instance with exactly one variant field set, so the
 * matching getter returns it and the other four return null. Unlike the sibling classes it has no
 * native object; serialize passes all five fields, in one fixed order, both when reading and when
 * writing.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteSectionKind implements Serializable {
    /**
     * Example: fromRide(r) gives getRide() == r, while getTransfer(), getWait(), getEnter() and
     * getExit() all return null.
     */
    public static RouteSectionKind fromRide(RouteRideSection ride) {
        if (ride == null) {
            throw new IllegalArgumentException("Variant value \"ride\" cannot be null");
        }
        RouteSectionKind result = new RouteSectionKind();
        result.ride = ride;

        return result;
    }
    public static RouteSectionKind fromTransfer(RouteTransferSection transfer) {
        if (transfer == null) {
            throw new IllegalArgumentException("Variant value \"transfer\" cannot be null");
        }
        RouteSectionKind result = new RouteSectionKind();
        result.transfer = transfer;

        return result;
    }
    public static RouteSectionKind fromWait(RouteWaitSection wait) {
        if (wait == null) {
            throw new IllegalArgumentException("Variant value \"wait\" cannot be null");
        }
        RouteSectionKind result = new RouteSectionKind();
        result.wait = wait;

        return result;
    }
    public static RouteSectionKind fromEnter(RouteEnterSection enter) {
        if (enter == null) {
            throw new IllegalArgumentException("Variant value \"enter\" cannot be null");
        }
        RouteSectionKind result = new RouteSectionKind();
        result.enter = enter;

        return result;
    }
    public static RouteSectionKind fromExit(RouteExitSection exit) {
        if (exit == null) {
            throw new IllegalArgumentException("Variant value \"exit\" cannot be null");
        }
        RouteSectionKind result = new RouteSectionKind();
        result.exit = exit;

        return result;
    }
    /**
     * Leaves all five variants null, the state serialize starts from when reading.
     */
    public RouteSectionKind() {
    }

    public RouteRideSection getRide() {
        return ride;
    }

    public RouteTransferSection getTransfer() {
        return transfer;
    }

    public RouteWaitSection getWait() {
        return wait;
    }

    public RouteEnterSection getEnter() {
        return enter;
    }

    public RouteExitSection getExit() {
        return exit;
    }

    /**
     * One add call serves both directions, returning the value used when reading. All five are
     * passed with the flag true, the setting RouteWaitSection uses for its nullable interval,
     * since four of the five are null on any instance built by a factory; the field order must
     * stay fixed or stored data would map to the wrong variant.
     */
    @Override
    public void serialize(Archive archive) {
        ride = archive.add(ride, true, RouteRideSection.class);
        transfer = archive.add(transfer, true, RouteTransferSection.class);
        wait = archive.add(wait, true, RouteWaitSection.class);
        enter = archive.add(enter, true, RouteEnterSection.class);
        exit = archive.add(exit, true, RouteExitSection.class);
    }

    private RouteRideSection ride;
    private RouteTransferSection transfer;
    private RouteWaitSection wait;
    private RouteEnterSection enter;
    private RouteExitSection exit;
}

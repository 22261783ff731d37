/*
 * Rebuilds a route details value from five reads. These are the route section and item, the
 * duration in milliseconds, the start time as epoch milliseconds, the card position, and a flag
 * stored as an int.
 */
package ru.yandex.metro.route.ui.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.Duration;
import org.joda.time.Instant;
import ru.yandex.metro.route.ui.common.RouteSectionAndItem;

/** Parcel creator of {@link RouteDetailsViewState.Value}: reads back what its writeToParcel writes, in the same order. */
public final class ValueCreator implements Parcelable.Creator<RouteDetailsViewState.Value> {
    @Override
    public RouteDetailsViewState.Value createFromParcel(Parcel in) {
        RouteSectionAndItem routeSectionAndItem = RouteSectionAndItem.CREATOR.createFromParcel(in);
        // Both times travel as millisecond longs and must be read in this order: duration first,
        // then start.
        Duration routeDuration = new Duration(in.readLong());
        Instant routeStartTime = new Instant(in.readLong());
        // Java evaluates arguments left to right, so the card position is read before the flag
        // int; any nonzero int reads as true.
        return new RouteDetailsViewState.Value(routeSectionAndItem, routeDuration, routeStartTime,
                CardPosition.CREATOR.createFromParcel(in), in.readInt() != 0);
    }

    @Override
    public RouteDetailsViewState.Value[] newArray(int size) {
        return new RouteDetailsViewState.Value[size];
    }
}

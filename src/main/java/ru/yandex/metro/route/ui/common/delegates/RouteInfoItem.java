/*
 * An immutable summary row: when the route starts, how long it takes and how many transfers it
 * has. In the parcel, the start instant and the duration are written as plain epoch and length
 * milliseconds rather than serialized objects, followed by the transfer count. The reading side
 * must rebuild the Joda values from those longs in that order.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;
import org.joda.time.Instant;

import org.joda.time.base.BaseDuration;

public final class RouteInfoItem implements RouteElementItem {
    public static final Parcelable.Creator<RouteInfoItem> CREATOR = new LorriRex(12);
    public final Instant startTime;
    public final Duration duration;
    public final int transfersCount;

    /**
     * Nothing is checked here, but hashCode uses both objects and writeToParcel checks them both,
     * so a null start or duration fails later rather than at construction.
     */
    public RouteInfoItem(Instant startTime, Duration duration, int transfersCount) {
        this.startTime = startTime;
        this.duration = duration;
        this.transfersCount = transfersCount;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteInfoItem)) {
            return false;
        }
        RouteInfoItem routeInfoItem = (RouteInfoItem) o;
        if (Intrinsics.areEqual(this.startTime, routeInfoItem.startTime) && Intrinsics.areEqual(this.duration, routeInfoItem.duration) && this.transfersCount == routeInfoItem.transfersCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as ((start * 31) + duration) * 31 + transfersCount, because Integer.hashCode
        // returns the int itself; with 2 transfers the last term is 2.
        return Integer.hashCode(this.transfersCount) + ((this.duration.hashCode() + (this.startTime.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("RouteInfoItem(startTime=");
        sb.append(this.startTime);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", transfersCount=");
        return StateUtils.finishWithInt(sb, this.transfersCount, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Instant routeOptions = this.startTime;
        // The "<this>" check throws on a null start before its millisecond value is read.
        Intrinsics.checkNotNullParameter(routeOptions, "<this>");
        parcel.writeLong(routeOptions.getMillis());
        // Duration can be assigned to BaseDuration, so the value written here is the field of that
        // supertype.
        BaseDuration duration = this.duration;
        Intrinsics.checkNotNullParameter(duration, "<this>");
        // Written as a length in milliseconds, so a 25-minute route is stored as 1500000.
        parcel.writeLong(duration.getMillis());
        // The transfer count is the last int in the layout.
        parcel.writeInt(this.transfersCount);
    }
}

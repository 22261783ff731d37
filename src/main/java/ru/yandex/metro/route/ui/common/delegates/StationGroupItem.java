/*
 * An immutable row that stands for a run of stations travelled on one service: the travel time,
 * the number of stations, the service and whether the group is shown expanded. Equality and
 * hashing cover all four fields, including the expanded flag. In the parcel, the travel time is
 * written as a millisecond long, then the station count, then the service fields inline, and
 * finally the flag as an int.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

import org.joda.time.base.BaseDuration;

public final class StationGroupItem implements RouteElementItem {
    public static final Parcelable.Creator<StationGroupItem> CREATOR = new LorriRex(18);
    public final Duration travelTime;
    public final int stations;
    public final ServiceInfoItem service;
    public final boolean expanded;

    public StationGroupItem(Duration travelTime, int stations, ServiceInfoItem service, boolean expanded) {
        // Only service is checked here; travelTime is first checked in writeToParcel, and hashCode
        // uses it directly.
        Intrinsics.checkNotNullParameter(service, "service");
        this.travelTime = travelTime;
        this.stations = stations;
        this.service = service;
        this.expanded = expanded;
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
        if (!(o instanceof StationGroupItem)) {
            return false;
        }
        StationGroupItem stationGroupItem = (StationGroupItem) o;
        if (Intrinsics.areEqual(this.travelTime, stationGroupItem.travelTime)) {
            if (this.stations != stationGroupItem.stations) {
                return false;
            }
            // Because expanded is compared too, two groups that differ only in whether they are
            // expanded are unequal.
            return Intrinsics.areEqual(this.service, stationGroupItem.service) && this.expanded == stationGroupItem.expanded;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = (this.service.hashCode() + ToStringBuilder.combineIntHash(this.stations, this.travelTime.hashCode() * 31, 31)) * 31;
        // expanded adds 1 when true and 0 when false, after the rest of the chain has been
        // multiplied by 31.
        return hash + (this.expanded ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("StationGroupItem(travelTime=");
        sb.append(this.travelTime);
        sb.append(", stations=");
        sb.append(this.stations);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(", expanded=");
        return StringBuilders.finishWithBoolean(sb, this.expanded, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        BaseDuration travelTime = this.travelTime;
        Intrinsics.checkNotNullParameter(travelTime, "<this>");
        // Written as a length in milliseconds, so 3 minutes of travel is stored as 180000.
        parcel.writeLong(travelTime.getMillis());
        parcel.writeInt(this.stations);
        this.service.writeToParcel(parcel, flags);
        // The flag is stored as the int 1 or 0, last in the layout.
        parcel.writeInt(this.expanded ? 1 : 0);
    }
}

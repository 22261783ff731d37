/*
 * An immutable row for the end point of a route: the arrival station, the service used to reach it
 * and a formatted arrival time. All three references are required, so equality, hashing and
 * parcelling use them without null checks. The parcel holds the station fields, then the service
 * fields, both inline, and then the time string.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationItem implements RouteElementItem {
    public static final Parcelable.Creator<DestinationItem> CREATOR = new LorriRex(10);
    public final RouteStation stop;
    public final ServiceInfoItem service;
    public final String timeFormatted;

    public DestinationItem(RouteStation stop, ServiceInfoItem service, String timeFormatted) {
        Intrinsics.checkNotNullParameter(stop, "stop");
        Intrinsics.checkNotNullParameter(service, "service");
        // All three checks run before any field is assigned, so a null argument throws and no
        // object is created.
        Intrinsics.checkNotNullParameter(timeFormatted, "timeFormatted");
        this.stop = stop;
        this.service = service;
        this.timeFormatted = timeFormatted;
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
        if (!(o instanceof DestinationItem)) {
            return false;
        }
        DestinationItem destinationItem = (DestinationItem) o;
        if (Intrinsics.areEqual(this.stop, destinationItem.stop) && Intrinsics.areEqual(this.service, destinationItem.service) && Intrinsics.areEqual(this.timeFormatted, destinationItem.timeFormatted)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as ((stop * 31) + service) * 31 + time, so if stop hashes to 2 and service to
        // 3, the result is 155 plus the time string's hash.
        return this.timeFormatted.hashCode() + ((this.service.hashCode() + (this.stop.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("DestinationItem(stop=");
        sb.append(this.stop);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(", timeFormatted=");
        return ToStringBuilder.finishWithString(sb, this.timeFormatted, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order is station, then service, then time. Both nested objects are written without
        // class names, and the reader must follow the same order.
        this.stop.writeToParcel(parcel, flags);
        this.service.writeToParcel(parcel, flags);
        parcel.writeString(this.timeFormatted);
    }
}

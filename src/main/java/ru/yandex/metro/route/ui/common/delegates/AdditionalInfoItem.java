/*
 * An immutable route-screen row that holds a list of direction strings and an optional arrival
 * interval. It offers value equality over both fields and Parcel support for passing it between
 * Android components. The directions list must not be null, but the interval may be, and equals,
 * hashCode and writeToParcel all allow for a null interval.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class AdditionalInfoItem implements RouteElementItem {
    /**
     * This creator rebuilds instances from a parcel, so it must read the fields in the same order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<AdditionalInfoItem> CREATOR = new LorriRex(7);
    public final List directions;
    public final Duration arriveInterval;

    public AdditionalInfoItem(ArrayList directions, Duration duration) {
        // Throws at once on a null list, because hashCode and writeToParcel use the list without
        // checking it.
        Intrinsics.checkNotNullParameter(directions, "directions");
        this.directions = directions;
        this.arriveInterval = duration;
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
        if (!(o instanceof AdditionalInfoItem)) {
            return false;
        }
        AdditionalInfoItem additionalInfoItem = (AdditionalInfoItem) o;
        if (Intrinsics.areEqual(this.directions, additionalInfoItem.directions) && Intrinsics.areEqual(this.arriveInterval, additionalInfoItem.arriveInterval)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.directions.hashCode() * 31;
        Duration duration = this.arriveInterval;
        // A null interval adds 0, so an empty directions list (hash 1 under the List contract)
        // with no interval hashes to 31.
        return hash + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("AdditionalInfoItem(directions=");
        sb.append(this.directions);
        sb.append(", arriveInterval=");
        sb.append(this.arriveInterval);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The strings go first and the interval second, and the reading side must consume them in
        // that order.
        parcel.writeStringList(this.directions);
        parcel.writeSerializable(this.arriveInterval);
    }
}

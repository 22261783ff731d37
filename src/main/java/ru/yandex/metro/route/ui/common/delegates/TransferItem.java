/*
 * Describes a transfer between stations in a route: a Duration and a list of station titles.
 * Equality and hashing cover both fields, and the parcel form stores the duration as a millisecond
 * long followed by the title list.
 */
package ru.yandex.metro.route.ui.common.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcels.ParcelCreators;

import org.joda.time.Duration;

import kotlin.jvm.internal.Intrinsics;

public final class TransferItem implements RouteElementItem {
    public static final Parcelable.Creator<TransferItem> CREATOR = new ParcelCreators(20);

    /**
     * Not null-checked in the constructor, unlike the title list; equals compares it through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final Duration time;

    public final List<String> stationTitles;

    /**
     * The passed list is stored as is, so later changes to that list show through this item.
     */
    public TransferItem(ArrayList stationTitles, Duration time) {
        Intrinsics.checkNotNullParameter(stationTitles, "stationTitles");
        this.time = time;
        this.stationTitles = stationTitles;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferItem)) {
            return false;
        }
        TransferItem transferItem = (TransferItem) other;
        if (Intrinsics.areEqual(this.time, transferItem.time) && Intrinsics.areEqual(this.stationTitles, transferItem.stationTitles)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Duration hash times 31 plus the list hash; e.g. hashes 4 and 10 give 4*31 + 10 = 134.
        return this.stationTitles.hashCode() + (this.time.hashCode() * 31);
    }

    public String toString() {
        Duration duration = this.time;
        List<String> list = this.stationTitles;
        StringBuilder sb = new StringBuilder("TransferItem(time=");
        sb.append(duration);
        sb.append(", stationTitles=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }

    @Override // ru.yandex.metro.route.ui.common.delegates.RouteElementItem
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Intrinsics.checkNotNullParameter(this.time, "<this>");
        // Only the length in milliseconds is written, so the duration comes back as a plain
        // millisecond count; the title list follows as a string list.
        parcel.writeLong(this.time.getMillis());
        parcel.writeStringList(this.stationTitles);
    }

    @Override // ru.yandex.metro.route.ui.common.delegates.RouteElementItem
    public int describeContents() {
        return 0;
    }
}

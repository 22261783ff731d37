/*
 * Holds one station row of a route element list: a title, a ServiceInfoItem and a preformatted
 * time string, each required non-null at construction. It gives value equality over all three
 * fields and writes itself to a Parcel field by field, with the service's own parcel output
 * between the two strings. The static CREATOR is what Android uses to rebuild it.
 */
package ru.yandex.metro.route.ui.common.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreators;

import kotlin.jvm.internal.Intrinsics;

import id.ToStringBuilder;

import textutil.StringBuilders;

public final class StationItem implements RouteElementItem {
    /**
     * Android looks up this static CREATOR field by name when unparcelling; it comes from
     * ParcelCreators with an int argument that differs between the types in these files.
     */
    public static final Parcelable.Creator<StationItem> CREATOR = new ParcelCreators(19);

    public final String title;

    public final ServiceInfoItem service;

    public final String timeFormatted;

    public StationItem(String title, ServiceInfoItem service, String timeFormatted) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(timeFormatted, "timeFormatted");
        this.title = title;
        this.service = service;
        this.timeFormatted = timeFormatted;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationItem)) {
            return false;
        }
        StationItem stationItem = (StationItem) other;
        if (Intrinsics.areEqual(this.title, stationItem.title) && Intrinsics.areEqual(this.service, stationItem.service) && Intrinsics.areEqual(this.timeFormatted, stationItem.timeFormatted)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Standard 31-multiplier chain in field order; e.g. hashes 1, 2 and 3 give (1*31 + 2)*31 +
        // 3 = 1026.
        int hashCode = this.title.hashCode() * 31;
        return (((hashCode + this.service.hashCode()) * 31) + this.timeFormatted.hashCode());
    }

    public String toString() {
        String str = this.title;
        ServiceInfoItem serviceInfoItem = this.service;
        return ToStringBuilder.finishWithString(StringBuilders.start("StationItem(title=").append(str).append(", service=").append(serviceInfoItem).append(", timeFormatted="), this.timeFormatted, ')');
    }

    @Override // ru.yandex.metro.route.ui.common.delegates.RouteElementItem
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order is the wire format: title, then the service's own fields, then the time
        // string, and the reading side has to consume them in the same order.
        parcel.writeString(this.title);
        this.service.writeToParcel(parcel, flags);
        parcel.writeString(this.timeFormatted);
    }

    @Override // ru.yandex.metro.route.ui.common.delegates.RouteElementItem
    public int describeContents() {
        return 0;
    }
}

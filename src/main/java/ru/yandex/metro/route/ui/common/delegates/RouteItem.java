/*
 * An immutable row for one whole route option: its sections, total time, transfer count, start
 * instant, an optional alert text, the raw domain route details and an optional ad banner.
 * Equality and hashing cover all seven fields, and the two nullable ones count as 0 in the hash.
 * In the parcel, each section is written with its class name, so sections of different Parcelable
 * types can be restored. Time and start are serialized, the details object writes itself inline,
 * and the banner is preceded by a presence flag.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import ru.yandex.metro.ad.domain.metrokit.model.banner.AdsBannerItem;
import ru.yandex.metro.route.domain.model.RouteDetails;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;
import org.joda.time.Instant;

public final class RouteItem implements RouteElementItem {
    public static final Parcelable.Creator<RouteItem> CREATOR = new LorriRex(13);
    public final List sections;
    public final Duration time;
    public final int transfersCount;
    public final Instant startTime;
    public final String alertText;
    public final RouteDetails rawRouteDetails;
    public final AdsBannerItem bannerItem;

    /**
     * Only time, startTime and rawRouteDetails are checked. alertText and bannerItem may be null,
     * and sections is used later without a check.
     */
    public RouteItem(List sections, Duration time, int transfersCount, Instant startTime, String alertText, RouteDetails rawRouteDetails, AdsBannerItem bannerItem) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(rawRouteDetails, "rawRouteDetails");
        this.sections = sections;
        this.time = time;
        this.transfersCount = transfersCount;
        this.startTime = startTime;
        this.alertText = alertText;
        this.rawRouteDetails = rawRouteDetails;
        this.bannerItem = bannerItem;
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
        if (!(o instanceof RouteItem)) {
            return false;
        }
        RouteItem routeItem = (RouteItem) o;
        if (Intrinsics.areEqual(this.sections, routeItem.sections) && Intrinsics.areEqual(this.time, routeItem.time)) {
            // The transfer counts are compared as ints, and any mismatch ends the comparison
            // before the remaining object fields are looked at.
            if (this.transfersCount != routeItem.transfersCount) {
                return false;
            }
            return Intrinsics.areEqual(this.startTime, routeItem.startTime) && Intrinsics.areEqual(this.alertText, routeItem.alertText) && Intrinsics.areEqual(this.rawRouteDetails, routeItem.rawRouteDetails) && Intrinsics.areEqual(this.bannerItem, routeItem.bannerItem);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // ToStringBuilder.combineIntHash folds the transfer count into the chain built from
        // sections and time. startTime, alertText (0 when null), rawRouteDetails and bannerItem (0
        // when null) are then each folded in with a multiplier of 31.
        int transfersHash = ToStringBuilder.combineIntHash(this.transfersCount, (this.time.hashCode() + (this.sections.hashCode() * 31)) * 31, 31);
        String alertText = this.alertText;
        int hash = (this.rawRouteDetails.hashCode() + ((((this.startTime.hashCode() + transfersHash) * 31) + (alertText == null ? 0 : alertText.hashCode())) * 31)) * 31;
        AdsBannerItem bannerItem = this.bannerItem;
        return hash + (bannerItem != null ? bannerItem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("RouteItem(sections=");
        sb.append(this.sections);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", transfersCount=");
        sb.append(this.transfersCount);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", alertText=");
        sb.append(this.alertText);
        sb.append(", rawRouteDetails=");
        sb.append(this.rawRouteDetails);
        sb.append(", bannerItem=");
        sb.append(this.bannerItem);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Iterator it = ToStringBuilder.writeSizeAndIterate(this.sections, parcel);
        while (it.hasNext()) {
            // writeParcelable stores each element's class name before its data, which lets the
            // reader restore mixed section types. Every element must be Parcelable, or the cast
            // throws.
            parcel.writeParcelable((Parcelable) it.next(), flags);
        }
        // Time and start are stored through Java serialization, unlike the plain millisecond longs
        // that RouteInfoItem writes.
        parcel.writeSerializable(this.time);
        parcel.writeInt(this.transfersCount);
        parcel.writeSerializable(this.startTime);
        // writeString accepts null, so a missing alert needs no separate flag.
        parcel.writeString(this.alertText);
        this.rawRouteDetails.writeToParcel(parcel, flags);
        AdsBannerItem bannerItem = this.bannerItem;
        // The flag 0 means no banner follows, and 1 means the banner's own fields come next.
        // Without it, the reader could not tell whether banner data is present.
        if (bannerItem == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bannerItem.writeToParcel(parcel, flags);
        }
    }
}

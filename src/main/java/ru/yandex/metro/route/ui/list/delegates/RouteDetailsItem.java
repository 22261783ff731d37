/*
 * Wraps one RouteSectionAndItem so route details can be passed around as a Parcelable; equality,
 * hashing and the parcel form all delegate to the wrapped value. It implements Parcelable directly
 * rather than RouteListItem, so it cannot stand alone where a RouteListItem is expected;
 * RouteWithDetailsItem holds it as a field.
 */
package ru.yandex.metro.route.ui.list.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreators;

import ru.yandex.metro.route.ui.common.RouteSectionAndItem;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDetailsItem implements Parcelable {
    public static final Parcelable.Creator<RouteDetailsItem> CREATOR = new ParcelCreators(26);

    public final RouteSectionAndItem routeSectionAndItem;

    public RouteDetailsItem(RouteSectionAndItem routeSectionAndItem) {
        Intrinsics.checkNotNullParameter(routeSectionAndItem, "routeSectionAndItem");
        this.routeSectionAndItem = routeSectionAndItem;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RouteDetailsItem) && Intrinsics.areEqual(this.routeSectionAndItem, ((RouteDetailsItem) other).routeSectionAndItem);
    }

    public int hashCode() {
        // The same hash as the wrapped value, matching equals, which compares only that value.
        return this.routeSectionAndItem.hashCode();
    }

    public String toString() {
        RouteSectionAndItem routeSectionAndItem = this.routeSectionAndItem;
        StringBuilder sb = new StringBuilder();
        sb.append("RouteDetailsItem(routeSectionAndItem=");
        sb.append(routeSectionAndItem);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nothing of its own is written; the parcel form is exactly that of the wrapped section.
        this.routeSectionAndItem.writeToParcel(parcel, flags);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

/*
 * A route list entry that pairs a route with its details, plus an int-coded content state and a
 * flag for animating changes. A mask-driven copy derives a new entry from an existing one.
 * Equality, hashing and the parcel form cover all four fields. StateUtils turns the state code
 * into text for toString and into a name string for the parcel.
 */
package ru.yandex.metro.route.ui.list.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.IntHashes;

import java.util.Objects;

import parcels.ParcelCreators;

import ru.yandex.metro.route.ui.common.delegates.RouteItem;

import kotlin.jvm.internal.Intrinsics;

import states.StateUtils;

import textutil.StringBuilders;

public final class RouteWithDetailsItem implements RouteListItem {

    public static final Parcelable.Creator<RouteWithDetailsItem> CREATOR = new ParcelCreators(27);

    public final RouteItem routeItem;

    public final RouteDetailsItem routeDetails;

    // Content state kept as an int code; StateUtils gives its text and parcel name
    public final int contentState;

    /**
     * Part of equality, so two entries that differ only in this flag are not equal.
     */
    public final boolean animationChange;

    public RouteWithDetailsItem(RouteItem routeItem, RouteDetailsItem routeDetails, int contentState, boolean animationChange) {
        Intrinsics.checkNotNullParameter(routeItem, "routeItem");
        Intrinsics.checkNotNullParameter(routeDetails, "routeDetails");
        // The state is an int, so this check goes through StateUtils rather than Intrinsics.
        StateUtils.checkStateNotNull(contentState, "contentState");
        this.routeItem = routeItem;
        this.routeDetails = routeDetails;
        this.contentState = contentState;
        this.animationChange = animationChange;
    }

    public static RouteWithDetailsItem copy(RouteWithDetailsItem routeWithDetailsItem, RouteItem routeItem, RouteDetailsItem routeDetailsItem, int i, boolean z, int i2) {
        // Bits: 1 keeps the route item, 2 the details, 4 the state, 8 the animation flag, and each
        // clear bit uses the matching argument. E.g. mask 4 keeps only the content state, and mask
        // 15 copies every field unchanged.
        if ((i2 & 1) != 0) {
            routeItem = routeWithDetailsItem.routeItem;
        }
        if ((i2 & 2) != 0) {
            routeDetailsItem = routeWithDetailsItem.routeDetails;
        }
        if ((i2 & 4) != 0) {
            i = routeWithDetailsItem.contentState;
        }
        if ((i2 & 8) != 0) {
            z = routeWithDetailsItem.animationChange;
        }
        // The checks repeat on the merged values, so a null argument whose bit is clear fails
        // before construction.
        Objects.requireNonNull(routeWithDetailsItem);
        Intrinsics.checkNotNullParameter(routeItem, "routeItem");
        Intrinsics.checkNotNullParameter(routeDetailsItem, "routeDetails");
        StateUtils.checkStateNotNull(i, "contentState");
        return new RouteWithDetailsItem(routeItem, routeDetailsItem, i, z);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteWithDetailsItem)) {
            return false;
        }
        RouteWithDetailsItem routeWithDetailsItem = (RouteWithDetailsItem) other;
        return Intrinsics.areEqual(this.routeItem, routeWithDetailsItem.routeItem) && Intrinsics.areEqual(this.routeDetails, routeWithDetailsItem.routeDetails) && this.contentState == routeWithDetailsItem.contentState && this.animationChange == routeWithDetailsItem.animationChange;
    }

    public int hashCode() {
        // 31-chain over the route item, the details, IntHashes of the state, then 1 or 0 for the
        // flag; e.g. hashes 1, 1 and 1 with false give ((1*31+1)*31+1)*31 + 0 = 30783.
        return ((IntHashes.hashOf(this.contentState) + ((this.routeDetails.hashCode() + (this.routeItem.hashCode() * 31)) * 31)) * 31) + (this.animationChange ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RouteWithDetailsItem(routeItem=");
        sb.append(this.routeItem);
        sb.append(", routeDetails=");
        sb.append(this.routeDetails);
        sb.append(", contentState=");
        sb.append(StateUtils.stateToString(this.contentState));
        sb.append(", animationChange=");
        return StringBuilders.finishWithBoolean(sb, this.animationChange, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.routeItem.writeToParcel(parcel, flags);
        this.routeDetails.writeToParcel(parcel, flags);
        // The state goes into the parcel as its StateUtils name string rather than the raw int, so
        // the written form depends on those names, not on the int codes; the flag follows as 1 or
        // 0.
        parcel.writeString(StateUtils.stateName(this.contentState));
        parcel.writeInt(this.animationChange ? 1 : 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

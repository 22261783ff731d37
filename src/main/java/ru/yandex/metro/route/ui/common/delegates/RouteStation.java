/*
 * Pairs a display title with a ServiceStation and offers value equality over both. It is not a
 * RouteElementItem; the departure and destination rows nest it and call its writeToParcel inline.
 * Its parcel form is the title string followed by the station written with writeParcelable.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import ru.yandex.metro.scheme.domain.model.ServiceStation;

import kotlin.jvm.internal.Intrinsics;

public final class RouteStation implements Parcelable {
    public static final Parcelable.Creator<RouteStation> CREATOR = new LorriRex(14);
    public final String title;
    public final ServiceStation station;

    public RouteStation(String title, ServiceStation station) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Both values are required, which lets hashCode and equals use them without null checks.
        Intrinsics.checkNotNullParameter(station, "station");
        this.title = title;
        this.station = station;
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
        if (!(o instanceof RouteStation)) {
            return false;
        }
        RouteStation routeStation = (RouteStation) o;
        if (Intrinsics.areEqual(this.title, routeStation.title) && Intrinsics.areEqual(this.station, routeStation.station)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as title * 31 + station, so two stations with the same title but different
        // ServiceStation values still differ.
        return this.station.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("RouteStation(title=");
        sb.append(this.title);
        sb.append(", station=");
        sb.append(this.station);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        // Unlike the inline way containers write this object, the station goes through
        // writeParcelable, which stores its class name before its data.
        parcel.writeParcelable(this.station, flags);
    }
}

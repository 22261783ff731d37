package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

/**
 * Pairs a station with an optional service to display. Equality covers both fields.
 */
public final class StationInfo implements Parcelable {

    public final Service displayService;

    public final Station station;

    public static final Creator<StationInfo> CREATOR = new ParcelCreator(26);

    public StationInfo(Station station, Service service) {
        Intrinsics.checkNotNullParameter(station, "station");
        this.station = station;
        this.displayService = service;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return StringBuilders.create("StationInfo(station=").append(this.station).append(", displayService=").append(this.displayService).append(')').toString();
    }

    public final int hashCode() {
        // A null service adds 0. For example, a station hash of 7 with no service gives 7 * 31 + 0
        // = 217.
        int hashCode = this.station.hashCode() * 31;
        Service service = this.displayService;
        return hashCode + (service == null ? 0 : service.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationInfo)) {
            return false;
        }
        StationInfo other = (StationInfo) obj;
        if (Intrinsics.areEqual(this.station, other.station) && Intrinsics.areEqual(this.displayService, other.displayService)) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The station is written with writeParcelable, which records its class, while the service
        // below is written inline.
        parcel.writeParcelable(this.station, i);
        Service service = this.displayService;
        // A 0 or 1 flag marks whether a service follows. A reader must take this int before
        // reading any service fields, or the stream goes out of step.
        if (service == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        service.writeToParcel(parcel, i);
    }
}

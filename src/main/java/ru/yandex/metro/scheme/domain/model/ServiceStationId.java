/*
 * Identifies a service station by its station id plus an optional display service id. Both fields
 * take part in equals, hashCode and the parcel. A null display service id counts as its own value
 * and matches only another null.
 */
package ru.yandex.metro.scheme.domain.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;

public final class ServiceStationId implements Parcelable {
    public static final Parcelable.Creator<ServiceStationId> CREATOR = new ParcelCreator(16);
    public final StationId stationId;
    public final ServiceId displayServiceId;

    public ServiceStationId(StationId stationId, ServiceId serviceId) {
        // Only stationId is required; serviceId may be null.
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        this.stationId = stationId;
        this.displayServiceId = serviceId;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The station id is written directly, without a class name, so the reader must take a
        // StationId first.
        this.stationId.writeToParcel(out, i);
        ServiceId serviceId = this.displayServiceId;
        // Marker 0 means no display service id follows; 1 means its string comes next.
        if (serviceId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serviceId.writeToParcel(out, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStationId)) {
            return false;
        }
        ServiceStationId serviceStationId = (ServiceStationId) obj;
        if (!Intrinsics.areEqual(this.stationId, serviceStationId.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayServiceId, serviceStationId.displayServiceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: station id hash 10 with no display service id gives 310; with a display service
        // id hashing to 7 it gives 317.
        int hashCode = this.stationId.hashCode() * 31;
        ServiceId serviceId = this.displayServiceId;
        return hashCode + (serviceId == null ? 0 : serviceId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("ServiceStationId(stationId=");
        builder.append(this.stationId);
        builder.append(", displayServiceId=");
        builder.append(this.displayServiceId);
        builder.append(')');
        return builder.toString();
    }
}

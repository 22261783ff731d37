/*
 * Plain-data ServiceStation holding a station, an optional display service and a list of services.
 * writeToParcel lays these out in that order, equals compares all three fields, and hashCode folds
 * them with the multiply-by-31 scheme. All three methods must stay in step when a field is added.
 */
package ru.yandex.metro.scheme.domain.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;

public final class ServiceStationByData implements ServiceStation {
    public static final Parcelable.Creator<ServiceStationByData> CREATOR = new ParcelCreator(14);
    public final Station station;
    public final Service displayService;
    public final List services;

    /**
     * Only the station is null-checked. displayService may be null and is handled with a flag in
     * writeToParcel, while services is dereferenced by hashCode and so must not be null.
     */
    public ServiceStationByData(Station station, Service displayService, ArrayList services) {
        Intrinsics.checkNotNullParameter(station, "station");
        this.station = station;
        this.displayService = displayService;
        this.services = services;
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final Station getStation() {
        return this.station;
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final List getServices() {
        return this.services;
    }

    @Override // ru.yandex.metro.scheme.domain.model.ServiceStation
    public final Service getDisplayService() {
        return this.displayService;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable records the concrete class of the station before its contents, letting a
        // reader tell a StationByData from a StationByNative.
        out.writeParcelable(this.station, i);
        Service service = this.displayService;
        // A 0 or 1 marker tells the reader whether a display service follows; the Service itself
        // is written without a class name.
        if (service == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            service.writeToParcel(out, i);
        }
        // The list goes through a helper that also receives the parcel; its iterator then drives
        // each Service's own writeToParcel in list order.
        Iterator it = ToStringBuilder.writeSizeAndIterate(this.services, out);
        while (it.hasNext()) {
            ((Service) it.next()).writeToParcel(out, i);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStationByData)) {
            return false;
        }
        ServiceStationByData serviceStationByData = (ServiceStationByData) obj;
        if (!Intrinsics.areEqual(this.station, serviceStationByData.station)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayService, serviceStationByData.displayService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, serviceStationByData.services)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: station hash 1, no display service and services hash 5 give (1*31 + 0)*31 + 5 =
        // 966.
        int hashCode = this.station.hashCode() * 31;
        Service service = this.displayService;
        return this.services.hashCode() + ((hashCode + (service == null ? 0 : service.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("ServiceStationByData(station=");
        builder.append(this.station);
        builder.append(", displayService=");
        builder.append(this.displayService);
        builder.append(", services=");
        return StateUtils.appendListAndClose(builder, this.services, ')');
    }
}

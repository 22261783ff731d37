/*
 * Plain-data StationDetails holding a station with its services, transfers, optional working time,
 * alerts, flags, map area and location. writeToParcel, equals, hashCode and toString all visit the
 * eight fields in one fixed order. A new or moved field must be handled in all four and in
 * whatever reads the parcel. Station, map area and location are required and travel with class
 * names via writeParcelable, while the lists, working time and flags are written inline.
 */
package ru.yandex.metro.scheme.domain.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.alert.StationFlag;

import id.ToStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.common.domain.model.GeoPoint;
import ru.yandex.metro.common.domain.model.GeoRect;
import ru.yandex.metro.event.domain.model.Alert;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;

public final class StationDetailsByData implements StationDetails {
    /**
     * Public static creator Android uses to rebuild instances from a Parcel; the read order on
     * that side must mirror writeToParcel.
     */
    public static final Parcelable.Creator<StationDetailsByData> CREATOR = new ParcelCreator(21);
    public final Station station;
    public final List services;
    public final List transfers;
    public final StationDetailsWorkingTime workingTime;
    public final List alerts;
    public final List flags;
    public final GeoRect mapArea;
    public final GeoPoint location;

    /**
     * Only station, mapArea and location are null-checked. workingTime may be null and gets a
     * marker in the parcel, while the four lists are stored as given without checks.
     */
    public StationDetailsByData(Station station, ArrayList services, ArrayList transfers, StationDetailsWorkingTime workingTime, ArrayList alerts, ArrayList flags, GeoRect mapArea, GeoPoint location) {
        Intrinsics.checkNotNullParameter(station, "station");
        Intrinsics.checkNotNullParameter(mapArea, "mapArea");
        Intrinsics.checkNotNullParameter(location, "location");
        this.station = station;
        this.services = services;
        this.transfers = transfers;
        this.workingTime = workingTime;
        this.alerts = alerts;
        this.flags = flags;
        this.mapArea = mapArea;
        this.location = location;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final Station getStation() {
        return this.station;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final List getServices() {
        return this.services;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final List getTransfers() {
        return this.transfers;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final StationDetailsWorkingTime getWorkingTime() {
        return this.workingTime;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final List getAlerts() {
        return this.alerts;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final List getFlags() {
        return this.flags;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final GeoRect getMapArea() {
        return this.mapArea;
    }

    @Override // ru.yandex.metro.scheme.domain.model.StationDetails
    public final GeoPoint getLocation() {
        return this.location;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable prefixes the station with its class name, so a reader can rebuild the
        // matching Station implementation.
        out.writeParcelable(this.station, i);
        // Services come first, then transfers. Each list goes with the parcel to a helper whose
        // iterator drives each element's own writeToParcel in list order.
        Iterator serviceIterator = ToStringBuilder.writeSizeAndIterate(this.services, out);
        while (serviceIterator.hasNext()) {
            ((Service) serviceIterator.next()).writeToParcel(out, i);
        }
        Iterator transferIterator = ToStringBuilder.writeSizeAndIterate(this.transfers, out);
        while (transferIterator.hasNext()) {
            ((StationDetailsTransfer) transferIterator.next()).writeToParcel(out, i);
        }
        StationDetailsWorkingTime stationDetailsWorkingTime = this.workingTime;
        // 0 means no working time follows; 1 is followed by its own parcel data.
        if (stationDetailsWorkingTime == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            stationDetailsWorkingTime.writeToParcel(out, i);
        }
        // Alerts follow the working-time marker and are written element by element the same way.
        Iterator alertIterator = ToStringBuilder.writeSizeAndIterate(this.alerts, out);
        while (alertIterator.hasNext()) {
            ((Alert) alertIterator.next()).writeToParcel(out, i);
        }
        Iterator flagIterator = ToStringBuilder.writeSizeAndIterate(this.flags, out);
        while (flagIterator.hasNext()) {
            // Flags travel as their enum constant names, so renaming a StationFlag constant
            // changes what a parcel contains. The reading side must map names back to constants.
            out.writeString(((StationFlag) flagIterator.next()).name());
        }
        // Map area and location close the parcel, each with its class name.
        out.writeParcelable(this.mapArea, i);
        out.writeParcelable(this.location, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationDetailsByData)) {
            return false;
        }
        StationDetailsByData stationDetailsByData = (StationDetailsByData) obj;
        if (!Intrinsics.areEqual(this.station, stationDetailsByData.station)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, stationDetailsByData.services)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transfers, stationDetailsByData.transfers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workingTime, stationDetailsByData.workingTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, stationDetailsByData.alerts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flags, stationDetailsByData.flags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapArea, stationDetailsByData.mapArea)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, stationDetailsByData.location)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from station*31 and folds the lists in through the helper with
        // multiplier 31, in the order services, transfers, alerts, flags.
        int servicesHash = StateUtils.combineHash(this.services, this.station.hashCode() * 31, 31);
        int transfersHash = StateUtils.combineHash(this.transfers, servicesHash, 31);
        StationDetailsWorkingTime stationDetailsWorkingTime = this.workingTime;
        // A null working time adds 0 before the multiply by 31, between the transfers and alerts
        // folds.
        int flagsHash = StateUtils.combineHash(this.flags, StateUtils.combineHash(this.alerts, (transfersHash + (stationDetailsWorkingTime == null ? 0 : stationDetailsWorkingTime.hashCode())) * 31, 31), 31);
        // Example: flagsHash 100, map area hash 4 and location hash 5 give (4 + 100)*31 + 5 =
        // 3229.
        return this.location.hashCode() + ((this.mapArea.hashCode() + flagsHash) * 31);
    }

    @Override
    public final String toString() {
        // Field order in this text matches the constructor, so log output reads in the same order
        // as the parcel.
        StringBuilder builder = StringBuilders.newBuilder("StationDetailsByData(station=");
        builder.append(this.station);
        builder.append(", services=");
        builder.append(this.services);
        builder.append(", transfers=");
        builder.append(this.transfers);
        builder.append(", workingTime=");
        builder.append(this.workingTime);
        builder.append(", alerts=");
        builder.append(this.alerts);
        builder.append(", flags=");
        builder.append(this.flags);
        builder.append(", mapArea=");
        builder.append(this.mapArea);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(')');
        return builder.toString();
    }
}

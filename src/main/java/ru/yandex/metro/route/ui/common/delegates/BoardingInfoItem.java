/*
 * An immutable row describing where to board: a list of train car positions, the service it
 * belongs to and a label. Equality and hashing cover all three fields. In the parcel, each car is
 * written by name, then the service writes itself inline, then the label follows.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteRideCar;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

public final class BoardingInfoItem implements RouteElementItem {
    public static final Parcelable.Creator<BoardingInfoItem> CREATOR = new LorriRex(8);
    public final List cars;
    public final ServiceInfoItem service;
    public final String label;

    public BoardingInfoItem(List cars, ServiceInfoItem service, String label) {
        // cars is not checked here, yet hashCode and writeToParcel both use it directly, so
        // callers must pass a non-null list.
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(label, "label");
        this.cars = cars;
        this.service = service;
        this.label = label;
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
        if (!(o instanceof BoardingInfoItem)) {
            return false;
        }
        BoardingInfoItem boardingInfoItem = (BoardingInfoItem) o;
        if (Intrinsics.areEqual(this.cars, boardingInfoItem.cars) && Intrinsics.areEqual(this.service, boardingInfoItem.service) && Intrinsics.areEqual(this.label, boardingInfoItem.label)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual chain with a multiplier of 31: ((cars * 31) + service) * 31 + label, so a
        // change in any field changes the result.
        return this.label.hashCode() + ((this.service.hashCode() + (this.cars.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("BoardingInfoItem(cars=");
        sb.append(this.cars);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(", label=");
        return ToStringBuilder.finishWithString(sb, this.label, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each car is written as its name() string, in list order, after the helper call, so the
        // reading side must turn names back into RouteRideCar values in the same order.
        Iterator it = ToStringBuilder.writeSizeAndIterate(this.cars, parcel);
        while (it.hasNext()) {
            parcel.writeString(((RouteRideCar) it.next()).name());
        }
        // The service is written inline through its own writeToParcel, not through
        // writeParcelable, so no class name is stored and the reader must expect a ServiceInfoItem
        // at this point.
        this.service.writeToParcel(parcel, flags);
        parcel.writeString(this.label);
    }
}

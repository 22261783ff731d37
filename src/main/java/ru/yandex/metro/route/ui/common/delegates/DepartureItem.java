/*
 * An immutable row for the departure point of a route: the station, the main service, any
 * alternative services and a time string that is already formatted. Equality and hashing cover all
 * four fields. In the parcel, each nested object writes its own fields inline in a fixed order:
 * station, main service, each alternative service, then the time, and the reading side has to
 * follow that layout exactly.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DepartureItem implements RouteElementItem {
    public static final Parcelable.Creator<DepartureItem> CREATOR = new LorriRex(9);
    public final RouteStation stop;
    public final ServiceInfoItem mainService;
    public final List alternativeServices;
    public final String timeFormatted;

    /**
     * alternativeServices is the only reference not checked here, even though hashCode and
     * writeToParcel both pass it on without a null test.
     */
    public DepartureItem(RouteStation stop, ServiceInfoItem mainService, List alternativeServices, String timeFormatted) {
        Intrinsics.checkNotNullParameter(stop, "stop");
        Intrinsics.checkNotNullParameter(mainService, "mainService");
        Intrinsics.checkNotNullParameter(timeFormatted, "timeFormatted");
        this.stop = stop;
        this.mainService = mainService;
        this.alternativeServices = alternativeServices;
        this.timeFormatted = timeFormatted;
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
        if (!(o instanceof DepartureItem)) {
            return false;
        }
        DepartureItem departureItem = (DepartureItem) o;
        if (Intrinsics.areEqual(this.stop, departureItem.stop) && Intrinsics.areEqual(this.mainService, departureItem.mainService) && Intrinsics.areEqual(this.alternativeServices, departureItem.alternativeServices) && Intrinsics.areEqual(this.timeFormatted, departureItem.timeFormatted)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // stop is multiplied by 31, mainService is added and the sum is multiplied by 31.
        // StateUtils.combineListHash then folds in the alternatives list, and the time string hash
        // is added last.
        return this.timeFormatted.hashCode() + StateUtils.combineListHash(this.alternativeServices, (this.mainService.hashCode() + (this.stop.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("DepartureItem(stop=");
        sb.append(this.stop);
        sb.append(", mainService=");
        sb.append(this.mainService);
        sb.append(", alternativeServices=");
        sb.append(this.alternativeServices);
        sb.append(", timeFormatted=");
        return ToStringBuilder.finishWithString(sb, this.timeFormatted, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The station and main service write their fields inline, with no class names, so their
        // positions in this sequence are fixed.
        this.stop.writeToParcel(parcel, flags);
        this.mainService.writeToParcel(parcel, flags);
        // Alternatives follow the helper call one after another in list order, and each is cast to
        // ServiceInfoItem, so any other element type throws a ClassCastException.
        Iterator it = ToStringBuilder.writeSizeAndIterate(this.alternativeServices, parcel);
        while (it.hasNext()) {
            ((ServiceInfoItem) it.next()).writeToParcel(parcel, flags);
        }
        // The formatted time comes last in the layout.
        parcel.writeString(this.timeFormatted);
    }
}

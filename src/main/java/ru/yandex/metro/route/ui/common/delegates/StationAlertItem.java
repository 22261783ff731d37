/*
 * An immutable row for alerts at a station: a title, a description and the list of Alert objects
 * behind them. All three are required, so equality, hashing and parcelling use them without null
 * checks. The parcel holds the two strings, then each alert written inline in list order after the
 * list helper call.
 */
package ru.yandex.metro.route.ui.common.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import mh.LorriRex;

import ru.yandex.metro.event.domain.model.Alert;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StationAlertItem implements RouteElementItem {
    public static final Parcelable.Creator<StationAlertItem> CREATOR = new LorriRex(17);
    public final String title;
    public final String description;
    public final List alerts;

    public StationAlertItem(String title, String description, List alerts) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // All checks run before assignment, so a null argument throws and no object is created.
        Intrinsics.checkNotNullParameter(alerts, "alerts");
        this.title = title;
        this.description = description;
        this.alerts = alerts;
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
        if (!(o instanceof StationAlertItem)) {
            return false;
        }
        StationAlertItem stationAlertItem = (StationAlertItem) o;
        if (Intrinsics.areEqual(this.title, stationAlertItem.title) && Intrinsics.areEqual(this.description, stationAlertItem.description) && Intrinsics.areEqual(this.alerts, stationAlertItem.alerts)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // title * 31 is combined with description by StateUtils.combineStringHash, and the alerts
        // list hash is added last.
        return this.alerts.hashCode() + StateUtils.combineStringHash(this.description, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.newBuilder("StationAlertItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", alerts=");
        return StateUtils.finishWithObject(sb, this.alerts, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // Each element is cast to Alert and writes its own fields inline with no class name. A
        // non-Alert element throws, and the reader must expect Alert data here.
        Iterator it = ToStringBuilder.writeSizeAndIterate(this.alerts, parcel);
        while (it.hasNext()) {
            ((Alert) it.next()).writeToParcel(parcel, flags);
        }
    }
}

/*
 * A row with no fields, shared through the static INSTANCE. It does not override equals, so
 * equality falls back to identity and two separately built instances are unequal. Its parcel form
 * is a single int.
 */
package ru.yandex.metro.route.ui.common.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import kotlin.jvm.internal.Intrinsics;

public final class ReportErrorItem implements RouteElementItem {
    public static final ReportErrorItem INSTANCE = new ReportErrorItem();
    public static final Parcelable.Creator<ReportErrorItem> CREATOR = new LorriRex(11);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The single value 1 is the whole parcel form of this row.
        parcel.writeInt(1);
    }
}

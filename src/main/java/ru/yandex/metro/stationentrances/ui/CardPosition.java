/*
 * Collapsed, opened and expanded positions of the entrances card; writeToParcel stores just the
 * constant name, and describeContents reports no special objects.
 */
package ru.yandex.metro.stationentrances.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.IndexedCreator;

public enum CardPosition implements Parcelable {
    COLLAPSED,
    OPENED,
    EXPANDED,
    ;
    public static final Parcelable.Creator<CardPosition> CREATOR = new IndexedCreator(26);

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}

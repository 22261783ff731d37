/*
 * Four card positions including HIDDEN; each is parcelled as its name string, so ordinal order,
 * which differs from the other card enums, does not affect what is written.
 */
package ru.yandex.metro.station.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.IndexedCreator;

public enum CardPosition implements Parcelable {
    EXPANDED,
    OPENED,
    COLLAPSED,
    HIDDEN,
    ;
    public static final Parcelable.Creator<CardPosition> CREATOR = new IndexedCreator(25);

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}

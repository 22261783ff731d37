/*
 * Three positions of the route list card, SUMMARY, EXPANDED and INITIAL, kept apart from the
 * same-named details enum and parcelled by constant name.
 */
package ru.yandex.metro.route.ui.list;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreators;

import kotlin.jvm.internal.Intrinsics;

public enum CardPosition implements Parcelable {
    SUMMARY,
    EXPANDED,
    INITIAL;

    public static final Parcelable.Creator<CardPosition> CREATOR = new ParcelCreators(22);

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writing name() ties the parcel form to the constant names, so renaming a constant
        // changes it but reordering the constants does not.
        parcel.writeString(name());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

/*
 * Field-less singleton entry for a scheme init list, parcelled as a single int.
 */
package ru.yandex.metro.scheme.presentation.scheme_init.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SpaceItem implements SchemeInitItem {

    /**
     * SpaceItem declares no equals or hashCode, so two SpaceItem objects are equal only when they
     * are the same object. Using INSTANCE keeps list comparisons stable.
     */
    public static final SpaceItem INSTANCE = new SpaceItem();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<SpaceItem> CREATOR = new ParcelCreator(6);
}

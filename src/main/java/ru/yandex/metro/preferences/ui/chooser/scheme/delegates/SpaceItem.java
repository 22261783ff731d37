/*
 * A stateless spacer entry for the chooser list, shared as one instance. It has no fields, so its
 * parcel payload is a single int.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme.delegates;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItem implements SchemeChooserItem {
    /**
     * There is no equals override, so instances compare by identity.
     */
    public static final SpaceItem INSTANCE = new SpaceItem();
    public static final Parcelable.Creator<SpaceItem> CREATOR = new ParcelCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}

/*
 * Rebuilds an InfoRoutePick from the single parcelable it wraps, leaving its type parameter open.
 */
package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link Picked.InfoRoutePick}: reads back what its writeToParcel writes. */
public final class InfoRoutePickCreator implements Parcelable.Creator<Picked.InfoRoutePick<?>> {
    @Override
    public Picked.InfoRoutePick<?> createFromParcel(Parcel in) {
        // This class's loader lets the parcel find the stored object's class; the generic type is
        // inferred, not checked.
        return new Picked.InfoRoutePick<>(in.readParcelable(InfoRoutePickCreator.class.getClassLoader()));
    }

    @Override
    public Picked.InfoRoutePick<?>[] newArray(int size) {
        return new Picked.InfoRoutePick<?>[size];
    }
}

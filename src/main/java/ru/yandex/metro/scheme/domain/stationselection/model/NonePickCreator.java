package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link Picked.None}: reads back what its writeToParcel writes. */
public final class NonePickCreator implements Parcelable.Creator<Picked.None<?>> {
    @Override
    public Picked.None<?> createFromParcel(Parcel in) {
        in.readInt();
        return new Picked.None<>();
    }

    @Override
    public Picked.None<?>[] newArray(int size) {
        return new Picked.None<?>[size];
    }
}

package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link Accent.None}: reads back what its writeToParcel writes, in the same order. */
public final class NoneCreator implements Parcelable.Creator<Accent.None> {
    @Override
    public Accent.None createFromParcel(Parcel in) {
        in.readInt();
        return Accent.None.INSTANCE;
    }

    @Override
    public Accent.None[] newArray(int size) {
        return new Accent.None[size];
    }
}

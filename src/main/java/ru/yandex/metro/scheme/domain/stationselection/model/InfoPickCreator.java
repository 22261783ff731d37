package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link Picked.InfoPick}: reads back what its writeToParcel writes. */
public final class InfoPickCreator implements Parcelable.Creator<Picked.InfoPick<?>> {
    @Override
    public Picked.InfoPick<?> createFromParcel(Parcel in) {
        return new Picked.InfoPick<>(in.readParcelable(InfoPickCreator.class.getClassLoader()));
    }

    @Override
    public Picked.InfoPick<?>[] newArray(int size) {
        return new Picked.InfoPick<?>[size];
    }
}

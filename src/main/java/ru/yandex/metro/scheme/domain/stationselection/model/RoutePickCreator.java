package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link Picked.RoutePick}: reads back what its writeToParcel writes. */
public final class RoutePickCreator implements Parcelable.Creator<Picked.RoutePick<?>> {
    @Override
    public Picked.RoutePick<?> createFromParcel(Parcel in) {
        return new Picked.RoutePick<>(in.readParcelable(RoutePickCreator.class.getClassLoader()));
    }

    @Override
    public Picked.RoutePick<?>[] newArray(int size) {
        return new Picked.RoutePick<?>[size];
    }
}

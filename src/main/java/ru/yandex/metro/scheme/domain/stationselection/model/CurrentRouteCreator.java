package ru.yandex.metro.scheme.domain.stationselection.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.route.domain.model.Route;

/** Parcel creator of {@link Accent.CurrentRoute}: reads back what its writeToParcel writes, in the same order. */
public final class CurrentRouteCreator implements Parcelable.Creator<Accent.CurrentRoute> {
    @Override
    public Accent.CurrentRoute createFromParcel(Parcel in) {
        return new Accent.CurrentRoute(Route.CREATOR.createFromParcel(in));
    }

    @Override
    public Accent.CurrentRoute[] newArray(int size) {
        return new Accent.CurrentRoute[size];
    }
}

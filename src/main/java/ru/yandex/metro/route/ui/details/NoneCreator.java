package ru.yandex.metro.route.ui.details;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link RouteDetailsViewState.None}: reads back what its writeToParcel writes, in the same order. */
public final class NoneCreator implements Parcelable.Creator<RouteDetailsViewState.None> {
    @Override
    public RouteDetailsViewState.None createFromParcel(Parcel in) {
        in.readInt();
        return RouteDetailsViewState.None.INSTANCE;
    }

    @Override
    public RouteDetailsViewState.None[] newArray(int size) {
        return new RouteDetailsViewState.None[size];
    }
}

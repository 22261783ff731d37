package ru.yandex.metro.ad.domain.metrokit.model.banner;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.route.domain.model.Route;

/** Parcel creator of {@link AdsRouteItem.Route}: reads back what its writeToParcel writes, in the same order. */
public final class RouteCreator implements Parcelable.Creator<AdsRouteItem.Route> {
    @Override
    public AdsRouteItem.Route createFromParcel(Parcel in) {
        return new AdsRouteItem.Route(Route.CREATOR.createFromParcel(in));
    }

    @Override
    public AdsRouteItem.Route[] newArray(int size) {
        return new AdsRouteItem.Route[size];
    }
}

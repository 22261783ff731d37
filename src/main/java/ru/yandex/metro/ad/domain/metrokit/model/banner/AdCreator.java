package ru.yandex.metro.ad.domain.metrokit.model.banner;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link AdsRouteItem.Ad}: reads back what its writeToParcel writes, in the same order. */
public final class AdCreator implements Parcelable.Creator<AdsRouteItem.Ad> {
    @Override
    public AdsRouteItem.Ad createFromParcel(Parcel in) {
        return new AdsRouteItem.Ad(AdsBannerItem.CREATOR.createFromParcel(in));
    }

    @Override
    public AdsRouteItem.Ad[] newArray(int size) {
        return new AdsRouteItem.Ad[size];
    }
}

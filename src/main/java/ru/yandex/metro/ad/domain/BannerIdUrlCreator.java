package ru.yandex.metro.ad.domain;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link BannerId.Url}: reads back the one url string it writes. */
public final class BannerIdUrlCreator implements Parcelable.Creator<BannerId.Url> {
    @Override
    public BannerId.Url createFromParcel(Parcel in) {
        return new BannerId.Url(in.readString());
    }

    @Override
    public BannerId.Url[] newArray(int size) {
        return new BannerId.Url[size];
    }
}

package ru.yandex.metro.ad.domain;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.ad.domain.mapkit.PictureId;

/** Parcel creator of {@link BannerId.MapkitPictureId}: reads back the picture id it writes. */
public final class BannerIdMapkitPictureIdCreator implements Parcelable.Creator<BannerId.MapkitPictureId> {
    @Override
    public BannerId.MapkitPictureId createFromParcel(Parcel in) {
        return new BannerId.MapkitPictureId(PictureId.CREATOR.createFromParcel(in));
    }

    @Override
    public BannerId.MapkitPictureId[] newArray(int size) {
        return new BannerId.MapkitPictureId[size];
    }
}

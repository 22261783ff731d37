package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an ImageReference.Url back from its parcel form: the one String it writes. */
final class UrlImageReferenceCreator implements Parcelable.Creator<ImageReference.Url> {
    @Override
    public ImageReference.Url createFromParcel(Parcel in) {
        return new ImageReference.Url(in.readString());
    }

    @Override
    public ImageReference.Url[] newArray(int size) {
        return new ImageReference.Url[size];
    }
}

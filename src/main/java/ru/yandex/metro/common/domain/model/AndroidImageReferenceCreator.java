package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an ImageReference.Android back from its parcel form: the one int it writes. */
final class AndroidImageReferenceCreator implements Parcelable.Creator<ImageReference.Android> {
    @Override
    public ImageReference.Android createFromParcel(Parcel in) {
        return new ImageReference.Android(in.readInt());
    }

    @Override
    public ImageReference.Android[] newArray(int size) {
        return new ImageReference.Android[size];
    }
}

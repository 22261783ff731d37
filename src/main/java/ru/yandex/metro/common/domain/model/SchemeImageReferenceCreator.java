package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import ru.yandex.metro.scheme.domain.model.SchemeImageResource;

/** Reads an ImageReference.Scheme back from its parcel form: the scheme image resource it writes. */
final class SchemeImageReferenceCreator implements Parcelable.Creator<ImageReference.Scheme> {
    @Override
    public ImageReference.Scheme createFromParcel(Parcel in) {
        return new ImageReference.Scheme(SchemeImageResource.CREATOR.createFromParcel(in));
    }

    @Override
    public ImageReference.Scheme[] newArray(int size) {
        return new ImageReference.Scheme[size];
    }
}

package ru.yandex.metro.preferences.ui.chooser.scheme;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link SchemeChooserViewState.RequestSent}: reads back what its writeToParcel writes, in the same order. */
public final class RequestSentCreator implements Parcelable.Creator<SchemeChooserViewState.RequestSent> {
    @Override
    public SchemeChooserViewState.RequestSent createFromParcel(Parcel in) {
        return new SchemeChooserViewState.RequestSent(in.readString());
    }

    @Override
    public SchemeChooserViewState.RequestSent[] newArray(int size) {
        return new SchemeChooserViewState.RequestSent[size];
    }
}

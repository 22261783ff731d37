package ru.yandex.metro.preferences.ui.chooser.scheme;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of {@link SchemeChooserViewState.NoSuchCity}: reads back what its writeToParcel writes, in the same order. */
public final class NoSuchCityCreator implements Parcelable.Creator<SchemeChooserViewState.NoSuchCity> {
    @Override
    public SchemeChooserViewState.NoSuchCity createFromParcel(Parcel in) {
        return new SchemeChooserViewState.NoSuchCity(in.readString());
    }

    @Override
    public SchemeChooserViewState.NoSuchCity[] newArray(int size) {
        return new SchemeChooserViewState.NoSuchCity[size];
    }
}

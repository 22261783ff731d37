package ru.yandex.metro.event.ui.emergency;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back EmergencyViewState.None: the one int it writes, then the single instance. */
final class NoneCreator implements Parcelable.Creator<EmergencyViewState.None> {
    @Override
    public EmergencyViewState.None createFromParcel(Parcel in) {
        in.readInt();
        return EmergencyViewState.None.INSTANCE;
    }

    @Override
    public EmergencyViewState.None[] newArray(int size) {
        return new EmergencyViewState.None[size];
    }
}

package ru.yandex.metro.scheme.presentation.overlay;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back ToastState.None: the one int it writes, then the single instance. */
final class NoneCreator implements Parcelable.Creator<ToastState.None> {
    @Override
    public ToastState.None createFromParcel(Parcel in) {
        in.readInt();
        return ToastState.None.INSTANCE;
    }

    @Override
    public ToastState.None[] newArray(int size) {
        return new ToastState.None[size];
    }
}

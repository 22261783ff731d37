package ru.yandex.metro.scheme.presentation.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import app.driving.summary.Price;

import org.joda.time.Duration;

/** Reads back ToastState.Info: the ride time's milliseconds, then the price, as Info writes them. */
final class InfoCreator implements Parcelable.Creator<ToastState.Info> {
    @Override
    public ToastState.Info createFromParcel(Parcel in) {
        Duration time = new Duration(in.readLong());
        return new ToastState.Info(time, Price.CREATOR.createFromParcel(in));
    }

    @Override
    public ToastState.Info[] newArray(int size) {
        return new ToastState.Info[size];
    }
}

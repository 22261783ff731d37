package ru.yandex.metro.event.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import events.AlertInitializer;

import models.IndexedCreator;

import parcels.NativeParcels;

import u5.a0_2;

/**
 * Wraps a native alert and exposes three lazily computed values derived from it.
 */
public final class Alert implements Parcelable {

    public static final Creator<Alert> CREATOR = new IndexedCreator(12);
    public final com.yandex.metrokit.scheme.alert.Alert nativeAlert;
    public final j lazyFirst;
    public final j lazySecond;
    public final j lazyThird;

    public Alert(com.yandex.metrokit.scheme.alert.Alert nativeAlert) {
        a0_2.k(nativeAlert, "native");
        this.nativeAlert = nativeAlert;
        // Each field is bound to a specific initializer index, and the indices are not in field
        // order. Keep each pairing as it is.
        this.lazyFirst = a0_2.J(new AlertInitializer(this, 2));
        this.lazySecond = a0_2.J(new AlertInitializer(this, 0));
        this.lazyThird = a0_2.J(new AlertInitializer(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        // Only the native alert is parceled; the lazy values are not written.
        NativeParcels.writeNative(out, this.nativeAlert);
    }
}

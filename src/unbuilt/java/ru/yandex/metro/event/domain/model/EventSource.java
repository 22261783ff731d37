package ru.yandex.metro.event.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import lazies.IndexedInitializer;

import models.IndexedCreator;

import parcels.NativeParcels;

import u5.a0_2;

/**
 * Wraps a native event source with one lazily derived value.
 */
public final class EventSource implements Parcelable {

    public static final Creator<EventSource> CREATOR = new IndexedCreator(14);
    public final com.yandex.metrokit.scheme.alert.EventSource nativeSource;
    public final j lazyValue;

    public EventSource(com.yandex.metrokit.scheme.alert.EventSource nativeSource) {
        this.nativeSource = nativeSource;
        this.lazyValue = a0_2.J(new IndexedInitializer(14, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        // Only the native source is parceled; the lazy value is not written.
        NativeParcels.writeNative(out, this.nativeSource);
    }
}

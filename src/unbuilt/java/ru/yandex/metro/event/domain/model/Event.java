package ru.yandex.metro.event.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import events.EventInitializer;

import models.IndexedCreator;

import parcels.NativeParcels;

import u5.a0_2;

/**
 * Wraps a native event; derived values come from lazy initializers.
 */
public final class Event implements Parcelable {

    public static final Creator<Event> CREATOR = new IndexedCreator(13);
    public final com.yandex.metrokit.scheme.alert.Event nativeEvent;
    public final j lazyFirst;
    public final j lazySecond;

    public Event(com.yandex.metrokit.scheme.alert.Event nativeEvent) {
        this.nativeEvent = nativeEvent;
        // These lazy values are created but not kept
        a0_2.J(new EventInitializer(this, 4));
        a0_2.J(new EventInitializer(this, 1));
        a0_2.J(new EventInitializer(this, 0));
        // Each kept field is bound to a specific initializer index. Keep each pairing as it is.
        this.lazyFirst = a0_2.J(new EventInitializer(this, 2));
        this.lazySecond = a0_2.J(new EventInitializer(this, 3));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        // Only the native event is parceled; the lazy values are not written.
        NativeParcels.writeNative(out, this.nativeEvent);
    }
}

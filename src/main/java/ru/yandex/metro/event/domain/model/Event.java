/*
 * Wraps a native scheme event and attaches lazily computed values to it. It is parcelled by
 * writing only the native event.
 */
package ru.yandex.metro.event.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import events.EventInitializer;

import models.IndexedCreator;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable {

    public static final Creator<Event> CREATOR = new IndexedCreator(13);
    public final com.yandex.metrokit.scheme.alert.Event nativeEvent;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;

    public Event(com.yandex.metrokit.scheme.alert.Event nativeEvent) {
        this.nativeEvent = nativeEvent;
        // These lazy values are created but not kept
        LazyKt.lazy(new EventInitializer(this, 4));
        LazyKt.lazy(new EventInitializer(this, 1));
        LazyKt.lazy(new EventInitializer(this, 0));
        // Only these two lazies can be reached from the object; each runs its initializer on first
        // read and caches the result.
        this.lazyFirst = LazyKt.lazy(new EventInitializer(this, 2));
        this.lazySecond = LazyKt.lazy(new EventInitializer(this, 3));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The lazy values are not written, so anything reading this back has only the native event
        // to work from.
        NativeParcels.writeNative(out, this.nativeEvent);
    }
}

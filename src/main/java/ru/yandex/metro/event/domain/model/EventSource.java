/*
 * Wraps a native scheme event source with one lazily computed value. It is parcelled by writing
 * the native object alone.
 */
package ru.yandex.metro.event.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import lazies.IndexedInitializer;

import models.IndexedCreator;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventSource implements Parcelable {

    public static final Creator<EventSource> CREATOR = new IndexedCreator(14);
    public final com.yandex.metrokit.scheme.alert.EventSource nativeSource;
    public final Lazy lazyValue;

    public EventSource(com.yandex.metrokit.scheme.alert.EventSource nativeSource) {
        this.nativeSource = nativeSource;
        // The initializer receives this wrapper, runs only on the first getValue call, and its
        // result is cached after that.
        this.lazyValue = LazyKt.lazy(new IndexedInitializer(14, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The cached value is not written; only the native source is.
        NativeParcels.writeNative(out, this.nativeSource);
    }
}

/*
 * Wraps a native scheme alert, derives three values from it lazily, and is parcelled by writing
 * only the native alert.
 */
package ru.yandex.metro.event.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import events.AlertInitializer;

import models.IndexedCreator;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class Alert implements Parcelable {

    public static final Creator<Alert> CREATOR = new IndexedCreator(12);
    public final com.yandex.metrokit.scheme.alert.Alert nativeAlert;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;
    public final Lazy lazyThird;

    public Alert(com.yandex.metrokit.scheme.alert.Alert nativeAlert) {
        // Null is rejected up front and reported under the parameter name "native".
        Intrinsics.checkNotNullParameter(nativeAlert, "native");
        this.nativeAlert = nativeAlert;
        // Nothing is computed here; each lazy runs its initializer only on its first read and then
        // keeps the result.
        this.lazyFirst = LazyKt.lazy(new AlertInitializer(this, 2));
        this.lazySecond = LazyKt.lazy(new AlertInitializer(this, 0));
        this.lazyThird = LazyKt.lazy(new AlertInitializer(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The lazy values are not serialized, so the Parcel carries only the native alert.
        NativeParcels.writeNative(out, this.nativeAlert);
    }
}

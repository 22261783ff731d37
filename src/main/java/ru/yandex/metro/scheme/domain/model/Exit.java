/*
 * Parcelable wrapper around a native metrokit exit. It keeps the native object, which is also the
 * sole parcel payload, and inherits identity equality from Object.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.ExitLazyValue;
import zh.SchemeModelCreator;

public final class Exit implements Parcelable {
    public static final Parcelable.Creator<Exit> CREATOR = new SchemeModelCreator(2);
    public final com.yandex.metrokit.scheme.data.Exit nativeExit;

    public Exit(com.yandex.metrokit.scheme.data.Exit nativeExit) {
        // The native exit must not be null, because writeToParcel hands it to
        // NativeParcels.writeNative without a check.
        Intrinsics.checkNotNullParameter(nativeExit, "native");
        this.nativeExit = nativeExit;
        LazyKt.lazy(new ExitLazyValue(this, 1));
        LazyKt.lazy(new ExitLazyValue(this, 3));
        LazyKt.lazy(new ExitLazyValue(this, 2));
        LazyKt.lazy(new ExitLazyValue(this, 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeExit);
    }
}

/*
 * Wraps a native metrokit service thread so it can be passed through a Parcel; writeToParcel hands
 * only the native thread to NativeParcels.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import schememodel.ParcelCreator;
import schememodel.ServiceThreadInit;

public final class ServiceThread implements Parcelable {
    public static final Parcelable.Creator<ServiceThread> CREATOR = new ParcelCreator(18);
    public final com.yandex.metrokit.scheme.data.ServiceThread nativeThread;

    public ServiceThread(com.yandex.metrokit.scheme.data.ServiceThread nativeThread) {
        // A null native thread is rejected before it is stored.
        Intrinsics.checkNotNullParameter(nativeThread, "native");
        this.nativeThread = nativeThread;
        LazyKt.lazy(new ServiceThreadInit(this, 0));
        LazyKt.lazy(new ServiceThreadInit(this, 1));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Nothing but the native object is written, so the parcel carries no class marker for this
        // wrapper.
        NativeParcels.writeNative(out, this.nativeThread);
    }
}

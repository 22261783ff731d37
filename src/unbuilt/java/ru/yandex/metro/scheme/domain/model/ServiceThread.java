package ru.yandex.metro.scheme.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

import runtime.RuntimeHelpers;

import schememodel.ParcelCreator;
import schememodel.ServiceThreadInit;

/**
 * Holds a native service thread and parcels it. It exposes no getters of its own.
 */
public final class ServiceThread implements Parcelable {
    public static final Parcelable.Creator<ServiceThread> CREATOR = new ParcelCreator(18);
    public final com.yandex.metrokit.scheme.data.ServiceThread nativeThread;

    public ServiceThread(com.yandex.metrokit.scheme.data.ServiceThread nativeThread) {
        RuntimeHelpers.checkNotNullParameter(nativeThread, "native");
        // The native thread must be non-null, because writeToParcel passes it on unchecked.
        this.nativeThread = nativeThread;
        RuntimeHelpers.lazy(new ServiceThreadInit(this, 0));
        RuntimeHelpers.lazy(new ServiceThreadInit(this, 1));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        RuntimeHelpers.checkNotNullParameter(out, "out");
        ParcelHelper.writeNative(out, this.nativeThread);
    }
}

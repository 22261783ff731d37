/*
 * Parcelable wrapper around a native metrokit node. Its only parcel payload is the native object,
 * passed to NativeParcels.writeNative. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package ru.yandex.metro.scheme.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import h0.LazyInitializer;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class Node implements Parcelable {
    public static final Parcelable.Creator<Node> CREATOR = new SchemeModelCreator(4);
    public final com.yandex.metrokit.scheme.data.Node nativeNode;

    public Node(com.yandex.metrokit.scheme.data.Node nativeNode) {
        this.nativeNode = nativeNode;
        LazyKt.lazy(new LazyInitializer(23, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The native node is the entire payload, so no other state of this object survives a
        // parcel round trip.
        NativeParcels.writeNative(out, this.nativeNode);
    }
}

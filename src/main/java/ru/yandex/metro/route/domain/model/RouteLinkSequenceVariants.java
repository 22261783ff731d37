/*
 * Wraps a native set of link sequence variants and exposes them through one lazily built value. A
 * helper object given this instance produces that value on first read. Only the native object is
 * written to a parcel.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import h0.RouteVariantsValues;

import nativeparcel.NativeParcels;

import mh.LorriRex;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class RouteLinkSequenceVariants implements Parcelable {
    public static final Parcelable.Creator<RouteLinkSequenceVariants> CREATOR = new LorriRex(0);
    public final com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants nativeVariants;
    public final Lazy variants$delegate;

    public RouteLinkSequenceVariants(com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants nativeVariants) {
        // Fails fast on a null argument and reports it under the name native.
        Intrinsics.checkNotNullParameter(nativeVariants, "native");
        this.nativeVariants = nativeVariants;
        this.variants$delegate = LazyKt.lazy(new RouteVariantsValues(19, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.write(out, this.nativeVariants);
    }
}

package ru.yandex.metro.route.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import h0.RouteVariantsValues;

import l5.NativeParcels;

import mh.LorriRex;

import u5.a0_2;

/**
 * Wraps native route link sequence variants. The variants value is derived from them and is never
 * written to a parcel.
 */
public final class RouteLinkSequenceVariants implements Parcelable {
    public static final Parcelable.Creator<RouteLinkSequenceVariants> CREATOR = new LorriRex(0);
    public final com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants nativeVariants;
    public final j variants$delegate;

    public RouteLinkSequenceVariants(com.yandex.metrokit.scheme.data.routing.RouteLinkSequenceVariants nativeVariants) {
        a0_2.k(nativeVariants, "native");
        this.nativeVariants = nativeVariants;
        this.variants$delegate = a0_2.J(new RouteVariantsValues(19, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Only the native variants are written. The derived variants value is not parcelled.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        NativeParcels.write(out, this.nativeVariants);
    }
}

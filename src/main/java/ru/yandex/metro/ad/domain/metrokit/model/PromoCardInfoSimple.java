/*
 * Wraps a native MetroKit promo card description so it can be compared, printed and passed between
 * Android components in a Parcel. Equality and the hash come from the wrapped object. Parceling is
 * handed to NativeParcels.writeNative instead of writing fields here.
 */
package ru.yandex.metro.ad.domain.metrokit.model;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import l5.NativeParcels;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCardInfoSimple implements Parcelable {
    public static final Parcelable.Creator<PromoCardInfoSimple> CREATOR = new ParcelCreator(3);

    /**
     * The native type has the same simple name as this wrapper, so the field type is written fully
     * qualified.
     */
    public final com.yandex.metrokit.ads.features.PromoCardInfoSimple nativeInfo;

    public PromoCardInfoSimple(com.yandex.metrokit.ads.features.PromoCardInfoSimple nativeInfo) {
        this.nativeInfo = nativeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoCardInfoSimple)) {
            return false;
        }
        return Intrinsics.areEqual(this.nativeInfo, ((PromoCardInfoSimple) obj).nativeInfo);
    }

    @Override
    public int hashCode() {
        return this.nativeInfo.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("PromoCardInfoSimple(native=");
        builder.append(this.nativeInfo);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel content is whatever NativeParcels.writeNative produces for the native object;
        // nothing else is written.
        NativeParcels.writeNative(parcel, this.nativeInfo);
    }
}

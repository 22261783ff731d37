/*
 * Wraps one required OpenTime value. Equality, hash and string form delegate to it, and the parcel
 * stores it as a single int from toInt().
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import yd.OpenTime;

import zh.ParcelCreator;

public final class TaxiBannerState implements Parcelable {

    public final OpenTime metroWillBeOpen;

    public TaxiBannerState(OpenTime openTime) {
        // A null OpenTime fails here, so hashCode and writeToParcel can use the field directly.
        Intrinsics.checkNotNullParameter(openTime, "metroWillBeOpen");
        this.metroWillBeOpen = openTime;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxiBannerState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metroWillBeOpen, ((TaxiBannerState) obj).metroWillBeOpen)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.metroWillBeOpen.hashCode();
    }

    public String toString() {
        return StringBuilders.newBuilder("TaxiBannerState(metroWillBeOpen=").append(this.metroWillBeOpen).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        OpenTime openTime = this.metroWillBeOpen;
        Intrinsics.checkNotNullParameter(openTime, "<this>");
        // Only toInt() is written, so the reader must rebuild the OpenTime from that one int, and
        // nothing else from the object is kept.
        parcel.writeInt(openTime.toInt());
    }

    public static final Parcelable.Creator<TaxiBannerState> CREATOR = new ParcelCreator(12);
}

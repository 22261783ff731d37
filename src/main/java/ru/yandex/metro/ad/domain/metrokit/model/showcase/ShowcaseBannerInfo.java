/*
 * Parcelable holder for a native showcase banner info, created by ShowcaseAdItem.getBannerInfo and
 * parceled by handing the native object to NativeParcels.writeNative.
 */
package ru.yandex.metro.ad.domain.metrokit.model.showcase;

import android.os.Parcel;
import android.os.Parcelable;

import nativeparcel.NativeParcels;

import parcelable.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseBannerInfo implements Parcelable {

    public static final Parcelable.Creator<ShowcaseBannerInfo> CREATOR = new ParcelableCreator(19);
    /**
     * Since equals is not overridden, two holders of the same native info compare unequal unless
     * they are the same instance.
     */
    public final com.yandex.metrokit.ads.features.ShowcaseBannerInfo nativeBannerInfo;

    public ShowcaseBannerInfo(com.yandex.metrokit.ads.features.ShowcaseBannerInfo showcaseBannerInfo) {
        nativeBannerInfo = showcaseBannerInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeBannerInfo);
    }
}

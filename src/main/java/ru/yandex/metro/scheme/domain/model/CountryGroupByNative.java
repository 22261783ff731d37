/*
 * Country group backed by a native metrokit object. The country code and scheme list are converted
 * from it lazily, on the first getter call, and then kept. Only the native object is parcelled, so
 * a rebuilt instance computes them again. No equals or hashCode override exists, so two instances
 * are equal only when they are the same object.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.CountryGroupLazyValue;
import zh.SchemeModelCreator;

public final class CountryGroupByNative implements Parcelable, CountryGroup {
    public static final Parcelable.Creator<CountryGroupByNative> CREATOR = new SchemeModelCreator(1);
    public final Lazy countryCode;
    public final com.yandex.metrokit.scheme_manager.CountryGroup nativeGroup;
    public final Lazy schemes;

    public CountryGroupByNative(com.yandex.metrokit.scheme_manager.CountryGroup nativeGroup) {
        Intrinsics.checkNotNullParameter(nativeGroup, "native");
        this.nativeGroup = nativeGroup;
        // Kotlin lazy computes each value at most once under its default synchronized mode, so
        // concurrent first calls share one result.
        this.countryCode = LazyKt.lazy(new CountryGroupLazyValue(this, 0));
        this.schemes = LazyKt.lazy(new CountryGroupLazyValue(this, 1));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeGroup);
    }

    @Override // ru.yandex.metro.scheme.domain.model.CountryGroup
    public final CountryCode getCountryCode() {
        return (CountryCode) this.countryCode.getValue();
    }

    @Override // ru.yandex.metro.scheme.domain.model.CountryGroup
    public final List getSchemes() {
        return (List) this.schemes.getValue();
    }
}

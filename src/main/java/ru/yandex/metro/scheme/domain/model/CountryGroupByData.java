/*
 * Country group held as plain values: a country code and a list of schemes, both supplied by the
 * caller. It parcels both fields itself and compares and hashes by them. The CountryGroup getters
 * return the stored fields directly.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class CountryGroupByData implements CountryGroup {
    public static final Parcelable.Creator<CountryGroupByData> CREATOR = new SchemeModelCreator(0);
    public final CountryCode countryCode;
    public final List schemes;

    /**
     * Only countryCode is null-checked. The schemes list is kept by reference, so later changes to
     * that list show through getSchemes, equals and hashCode.
     */
    public CountryGroupByData(CountryCode countryCode, ArrayList schemes) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.countryCode = countryCode;
        this.schemes = schemes;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.countryCode.writeToParcel(out, flags);
        // Each element goes through writeParcelable, which records its class so the reader can
        // rebuild whichever Parcelable type each scheme is. An element that is not Parcelable
        // fails the cast.
        Iterator i = ModelSupport.writeSizeAndIterate(this.schemes, out);
        while (i.hasNext()) {
            out.writeParcelable((Parcelable) i.next(), flags);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountryGroupByData)) {
            return false;
        }
        CountryGroupByData other = (CountryGroupByData) o;
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.schemes, other.schemes);
    }

    @Override
    public final int hashCode() {
        // For example, a country code hashing to 2 and a list hashing to 5 gives 5 + 2*31 = 67.
        return this.schemes.hashCode() + (this.countryCode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("CountryGroupByData(countryCode=");
        sb.append(this.countryCode);
        sb.append(", schemes=");
        return StateUtils.appendListAndClose(sb, this.schemes, ')');
    }

    @Override // ru.yandex.metro.scheme.domain.model.CountryGroup
    public final CountryCode getCountryCode() {
        return this.countryCode;
    }

    @Override // ru.yandex.metro.scheme.domain.model.CountryGroup
    public final List getSchemes() {
        return this.schemes;
    }
}

/*
 * Parcelable wrapper around a native scheme image. For equals and hashCode, its identity is a url
 * computed lazily from that image. Only the native image is parcelled, so the url is derived again
 * after the object is rebuilt.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import h0.LazyInitializer;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeImageResource implements Parcelable {
    public static final Parcelable.Creator<SchemeImageResource> CREATOR = new SchemeModelCreator(6);
    public com.yandex.metrokit.scheme.resources.SchemeImageResource nativeImage;
    public final Lazy url;

    public SchemeImageResource(com.yandex.metrokit.scheme.resources.SchemeImageResource nativeImage) {
        this.nativeImage = nativeImage;
        // Nothing is computed here. The first equals or hashCode call triggers the url lookup,
        // whose result then stays cached.
        this.url = LazyKt.lazy(new LazyInitializer(24, this));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeImage);
    }

    @Override
    public final boolean equals(Object o) {
        String str = (String) this.url.getValue();
        String otherUrl = null;
        // When o is null or another type, otherUrl stays null, so the result is true only if this
        // url is also null.
        if (o != null) {
            SchemeImageResource schemeImageResource = null;
            if (o instanceof SchemeImageResource) {
                schemeImageResource = (SchemeImageResource) o;
            }
            if (schemeImageResource != null) {
                otherUrl = (String) schemeImageResource.url.getValue();
            }
        }
        return Intrinsics.areEqual(str, otherUrl);
    }

    @Override
    public final int hashCode() {
        return ((String) this.url.getValue()).hashCode();
    }
}

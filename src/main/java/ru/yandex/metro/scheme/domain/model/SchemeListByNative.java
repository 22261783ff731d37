/*
 * Scheme list backed by a native metrokit list. The items are converted from it lazily on the
 * first getItems call and then cached. Only the native list is parcelled, so a rebuilt instance
 * converts again, and with no equals or hashCode overrides, instances compare by identity.
 */
package ru.yandex.metro.scheme.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import h0.LazyInitializer;

import java.util.List;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeListByNative implements SchemeList {
    public static final Parcelable.Creator<SchemeListByNative> CREATOR = new SchemeModelCreator(9);
    public final Lazy items;
    public final com.yandex.metrokit.scheme_manager.SchemeList nativeList;

    public SchemeListByNative(com.yandex.metrokit.scheme_manager.SchemeList nativeList) {
        Intrinsics.checkNotNullParameter(nativeList, "native");
        this.nativeList = nativeList;
        // Kotlin lazy runs this initializer at most once, under its default synchronized mode.
        this.items = LazyKt.lazy(new LazyInitializer(25, this));
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, this.nativeList);
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeList
    public final List getItems() {
        return (List) this.items.getValue();
    }
}

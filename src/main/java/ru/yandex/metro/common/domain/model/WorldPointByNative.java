/*
 * Presents a native geometry point as a WorldPoint whose coordinates are read lazily. It is
 * parcelled by writing the native point itself.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.geometry.Point;

import models.IndexedCreator;
import models.WorldPointInitializer;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorldPointByNative implements WorldPoint {

    public static final Creator<WorldPointByNative> CREATOR = new IndexedCreator(11);
    public final Point nativePoint;
    public final Lazy lazyX;
    public final Lazy lazyY;

    public WorldPointByNative(Point nativePoint) {
        this.nativePoint = nativePoint;
        // Each coordinate is fetched from the native point once, on first read, and then cached.
        this.lazyX = LazyKt.lazy(new WorldPointInitializer(this, 0));
        this.lazyY = LazyKt.lazy(new WorldPointInitializer(this, 1));
    }

    @Override
    public final float getX() {
        // The lazy holds a boxed number, so it is converted to a float on every call.
        return ((Number) this.lazyX.getValue()).floatValue();
    }

    @Override
    public final float getY() {
        return ((Number) this.lazyY.getValue()).floatValue();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The cached coordinates are not written; only the native point goes into the Parcel.
        NativeParcels.writeNative(out, this.nativePoint);
    }
}

/*
 * Wraps a native route and derives its total time and its sections lazily, each on first access,
 * by a helper object given this instance. Only the native route is parcelled.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import if_.ParcelCreatorFactory;

import nativeparcel.NativeParcels;

import mh.RouteValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class Route implements Parcelable {
    public static final Parcelable.Creator<Route> CREATOR = new ParcelCreatorFactory(27);
    public final Lazy sections$delegate;
    public final Lazy time$delegate;
    public final com.yandex.metrokit.scheme.data.routing.Route nativeRoute;

    public Route(com.yandex.metrokit.scheme.data.routing.Route route) {
        this.nativeRoute = route;
        this.time$delegate = LazyKt.lazy(new RouteValues(this, 1));
        this.sections$delegate = LazyKt.lazy(new RouteValues(this, 0));
    }

    /**
     * Computes the time on the first call and then returns the cached Duration. A null result
     * fails the check with a message naming the getter.
     */
    public final Duration getTime() {
        Object value = this.time$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-time>(...)");
        return (Duration) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.write(out, this.nativeRoute);
    }
}

/*
 * Exposes a native route section of the ride kind as lazily computed values: duration, service,
 * stops, end stations, line and direction. A helper object given this instance produces each value
 * on first read, and the value is then cached. The constructor validates the kind and keeps the
 * ride part, and the getters only unwrap the cached values. Parcelling writes just the native
 * section.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteRideSection;

import if_.ParcelCreatorFactory;

import java.util.List;

import nativeparcel.NativeParcels;

import mh.RideSectionValues;

import ru.yandex.metro.scheme.domain.model.Service;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class RideSection extends RouteSection {
    public static final Parcelable.Creator<RideSection> CREATOR = new ParcelCreatorFactory(26);
    public final Lazy direction$delegate;
    public final Lazy duration$delegate;
    public final Lazy fromStation$delegate;
    public final Lazy line$delegate;
    public final RouteRideSection nativeRide;
    public final Lazy service$delegate;
    public final Lazy stops$delegate;
    public final Lazy toStation$delegate;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;

    /**
     * Throws IllegalArgumentException when the kind has no ride part, so nativeRide is non-null
     * for any built instance.
     */
    public RideSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteRideSection ride = nativeSection.getKind().getRide();
        if (ride == null) {
            throw new IllegalArgumentException("Not a ride section".toString());
        }
        this.nativeRide = ride;
        // Unlike enter and exit sections, the duration here is derived from the native data rather
        // than fixed at zero, and it is not computed until getDuration is first called.
        this.duration$delegate = LazyKt.lazy(new RideSectionValues(this, 4));
        this.service$delegate = LazyKt.lazy(new RideSectionValues(this, 5));
        this.fromStation$delegate = LazyKt.lazy(new RideSectionValues(this, 1));
        this.stops$delegate = LazyKt.lazy(new RideSectionValues(this, 6));
        this.toStation$delegate = LazyKt.lazy(new RideSectionValues(this, 2));
        this.line$delegate = LazyKt.lazy(new RideSectionValues(this, 0));
        this.direction$delegate = LazyKt.lazy(new RideSectionValues(this, 3));
    }

    @Override
    public final Duration getDuration() {
        // The cached value is checked for null before the cast, so a helper that yields null fails
        // here, with a message naming the getter, rather than later at a caller.
        Object value = this.duration$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-duration>(...)");
        return (Duration) value;
    }

    @Override
    public final com.yandex.metrokit.scheme.data.routing.RouteSection getNativeSection() {
        return this.nativeSection;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the cached lazy result cast without a null check, so a null result passes through
     * unchanged.
     */
    public final Service getService() {
        return (Service) this.service$delegate.getValue();
    }

    /**
     * The list comes back as a raw type, also with no null check.
     */
    public final List getStops() {
        return (List) this.stops$delegate.getValue();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        Intrinsics.checkNotNullParameter(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

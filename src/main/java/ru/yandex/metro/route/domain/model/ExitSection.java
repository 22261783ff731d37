/*
 * Wraps a native route section of the exit kind: the constructor checks the kind and keeps the
 * exit part. Helper objects given this instance resolve the station, the platform and the
 * vestibule lazily, each on first access. The duration is always zero, and only the native section
 * is written to a parcel.
 */
package ru.yandex.metro.route.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteExitSection;

import kotlin.Lazy;

import if_.ParcelCreatorFactory;

import nativeparcel.NativeParcels;

import mh.ExitSectionValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class ExitSection extends RouteSection {
    public static final Parcelable.Creator<ExitSection> CREATOR = new ParcelCreatorFactory(25);
    public final RouteExitSection exitSection;
    public final Lazy exitPlatform$delegate;
    public final Lazy exitStation$delegate;
    public final Lazy exitVestibule$delegate;
    public final Duration duration;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;

    /**
     * Throws IllegalArgumentException when the kind has no exit part, so exitSection is never null
     * once constructed.
     */
    public ExitSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteExitSection exit = nativeSection.getKind().getExit();
        if (exit == null) {
            throw new IllegalArgumentException("Not an exit section".toString());
        }
        this.exitSection = exit;
        // This is zero regardless of the native data, so getDuration reports no time for this
        // section.
        Duration zero = Duration.ZERO;
        Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
        this.duration = zero;
        // Each lazy runs at most once, on its first getValue, after the native fields above are
        // assigned. The order in which they are created here does not decide the order in which
        // they are evaluated.
        this.exitStation$delegate = LazyKt.lazy(new ExitSectionValues(this, 1));
        this.exitPlatform$delegate = LazyKt.lazy(new ExitSectionValues(this, 0));
        this.exitVestibule$delegate = LazyKt.lazy(new ExitSectionValues(this, 2));
    }

    @Override
    public final Duration getDuration() {
        return this.duration;
    }

    @Override
    public final com.yandex.metrokit.scheme.data.routing.RouteSection getNativeSection() {
        return this.nativeSection;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        Intrinsics.checkNotNullParameter(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

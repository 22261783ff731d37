/*
 * Wraps a native route section of the enter kind: the constructor checks the kind once and keeps
 * the enter part. Helper objects given this instance resolve the station and the platform lazily,
 * on first access. The duration is always zero, and parcelling writes only the native section, not
 * any derived value.
 */
package ru.yandex.metro.route.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteEnterSection;

import kotlin.Lazy;

import if_.ParcelCreatorFactory;

import nativeparcel.NativeParcels;

import mh.EnterSectionValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class EnterSection extends RouteSection {
    public static final Parcelable.Creator<EnterSection> CREATOR = new ParcelCreatorFactory(24);
    public final RouteEnterSection enterSection;
    public final Lazy entrancePlatform$delegate;
    public final Lazy entranceStation$delegate;
    public final Duration duration;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;

    /**
     * Throws IllegalArgumentException when the section's kind has no enter part, so enterSection
     * is never null on a constructed instance.
     */
    public EnterSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteEnterSection enter = nativeSection.getKind().getEnter();
        if (enter == null) {
            throw new IllegalArgumentException("Not an enter section".toString());
        }
        this.enterSection = enter;
        // This is the zero constant whatever the native section holds, so getDuration reports no
        // time for an enter section.
        Duration zero = Duration.ZERO;
        Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
        this.duration = zero;
        // The lazy blocks receive this while it is still being built. Each runs only on its first
        // getValue, after both native fields above are set.
        this.entranceStation$delegate = LazyKt.lazy(new EnterSectionValues(this, 0));
        this.entrancePlatform$delegate = LazyKt.lazy(new EnterSectionValues(this, 1));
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

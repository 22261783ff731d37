/*
 * Wraps a native route section of the wait kind: the constructor checks the kind and keeps the
 * wait part. Helper objects given this instance compute the duration and the station lazily, on
 * first read. Only the native section is written to a parcel.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteWaitSection;

import nativeparcel.NativeParcels;

import mh.LorriRex;
import mh.WaitSectionValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class WaitSection extends RouteSection {
    public static final Parcelable.Creator<WaitSection> CREATOR = new LorriRex(3);
    public final Lazy duration$delegate;
    public final Lazy station$delegate;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;
    public final RouteWaitSection nativeWait;

    /**
     * Throws IllegalArgumentException when the kind has no wait part, so nativeWait is non-null
     * for every constructed instance.
     */
    public WaitSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteWaitSection wait = nativeSection.getKind().getWait();
        if (wait == null) {
            throw new IllegalArgumentException("Not a wait section".toString());
        }
        this.nativeWait = wait;
        this.duration$delegate = LazyKt.lazy(new WaitSectionValues(this, 0));
        this.station$delegate = LazyKt.lazy(new WaitSectionValues(this, 1));
        // This lazy value is created but not stored
        LazyKt.lazy(new WaitSectionValues(this, 2));
    }

    @Override
    public final Duration getDuration() {
        // The duration comes from the lazy helper rather than a constant, and it is null-checked,
        // with the getter's name, before the cast.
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

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Nothing beyond the native section is parcelled; the wait part and the lazy values are
        // not written.
        Intrinsics.checkNotNullParameter(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        Intrinsics.checkNotNullParameter(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

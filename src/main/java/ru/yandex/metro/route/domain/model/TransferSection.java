/*
 * Wraps a native route section of the transfer kind: the constructor checks the kind and keeps the
 * transfer part. It then prepares lazily computed values for the duration, the start and end
 * stations, the walk time and the exits, each evaluated on first read by a helper object given
 * this instance. The duration is derived from the native data, and only the native section is
 * parcelled.
 */
package ru.yandex.metro.route.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteTransferSection;

import nativeparcel.NativeParcels;

import mh.LorriRex;
import mh.TransferSectionValues;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Duration;

public final class TransferSection extends RouteSection {
    public static final Parcelable.Creator<TransferSection> CREATOR = new LorriRex(2);
    public final Lazy duration$delegate;
    public final Lazy exits$delegate;
    public final Lazy fromStation$delegate;
    public final RouteTransferSection nativeTransfer;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;
    public final Lazy toStation$delegate;
    public final Lazy walkTime$delegate;

    /**
     * Throws IllegalArgumentException when the kind has no transfer part, so nativeTransfer is
     * never null after construction.
     */
    public TransferSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteTransferSection transfer = nativeSection.getKind().getTransfer();
        if (transfer == null) {
            throw new IllegalArgumentException("Not a transfer section".toString());
        }
        this.nativeTransfer = transfer;
        this.duration$delegate = LazyKt.lazy(new TransferSectionValues(this, 1));
        this.fromStation$delegate = LazyKt.lazy(new TransferSectionValues(this, 2));
        this.toStation$delegate = LazyKt.lazy(new TransferSectionValues(this, 6));
        this.walkTime$delegate = LazyKt.lazy(new TransferSectionValues(this, 4));
        this.exits$delegate = LazyKt.lazy(new TransferSectionValues(this, 0));
        // These lazy values are created but not stored
        LazyKt.lazy(new TransferSectionValues(this, 3));
        LazyKt.lazy(new TransferSectionValues(this, 5));
    }

    @Override
    public final Duration getDuration() {
        // Forces the lazy duration on the first call. A null result fails with a message naming
        // the getter instead of surfacing later as a null Duration.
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
        Intrinsics.checkNotNullParameter(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        Intrinsics.checkNotNullParameter(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

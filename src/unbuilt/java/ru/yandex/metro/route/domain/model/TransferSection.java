package ru.yandex.metro.route.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteTransferSection;

import l5.NativeParcels;

import mh.LorriRex;
import mh.TransferSectionValues;

import u5.a0_2;

import yd.Duration;

/**
 * Wraps one native route section whose kind is a transfer. Its duration, stations, walk time and
 * exits are derived from the native transfer data.
 */
public final class TransferSection extends RouteSection {
    public static final Parcelable.Creator<TransferSection> CREATOR = new LorriRex(2);
    public final j duration$delegate;
    public final j exits$delegate;
    public final j fromStation$delegate;
    public final RouteTransferSection nativeTransfer;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;
    public final j toStation$delegate;
    public final j walkTime$delegate;

    public TransferSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteTransferSection transfer = nativeSection.getKind().getTransfer();
        // The native section must be of the transfer kind. Other kinds throw before any derived
        // value is set up, so nativeTransfer is never null afterwards.
        if (transfer == null) {
            throw new IllegalArgumentException("Not a transfer section".toString());
        }
        this.nativeTransfer = transfer;
        this.duration$delegate = a0_2.J(new TransferSectionValues(this, 1));
        this.fromStation$delegate = a0_2.J(new TransferSectionValues(this, 2));
        this.toStation$delegate = a0_2.J(new TransferSectionValues(this, 6));
        this.walkTime$delegate = a0_2.J(new TransferSectionValues(this, 4));
        this.exits$delegate = a0_2.J(new TransferSectionValues(this, 0));
        // These lazy values are created but not stored
        a0_2.J(new TransferSectionValues(this, 3));
        a0_2.J(new TransferSectionValues(this, 5));
    }

    @Override
    public final Duration getDuration() {
        // The value is cast to Duration. Any other type throws ClassCastException.
        Object value = this.duration$delegate.getValue();
        a0_2.j(value, "<get-duration>(...)");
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
     * Only the native section is written. nativeTransfer and the derived values are not parcelled,
     * since the constructor builds them again from it.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        a0_2.k(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

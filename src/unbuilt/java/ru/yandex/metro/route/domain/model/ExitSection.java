package ru.yandex.metro.route.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.data.routing.RouteExitSection;

import ac.j;

import if_.ParcelCreatorFactory;

import l5.NativeParcels;

import mh.ExitSectionValues;

import u5.a0_2;

import yd.Duration;

/**
 * Wraps one native route section whose kind is an exit. Like an enter section, it has a fixed zero
 * duration.
 */
public final class ExitSection extends RouteSection {
    public static final Parcelable.Creator<ExitSection> CREATOR = new ParcelCreatorFactory(25);
    public final RouteExitSection exitSection;
    public final j exitPlatform$delegate;
    public final j exitStation$delegate;
    public final j exitVestibule$delegate;
    public final Duration duration;
    public final com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection;

    public ExitSection(com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection) {
        this.nativeSection = nativeSection;
        RouteExitSection exit = nativeSection.getKind().getExit();
        // The native section must be of the exit kind. A section of any other kind is rejected
        // here, so exitSection is never null once the constructor returns.
        if (exit == null) {
            throw new IllegalArgumentException("Not an exit section".toString());
        }
        this.exitSection = exit;
        // Exit sections add no time to the route, so the duration is the constant zero rather than
        // a value from the native section.
        Duration zero = Duration.ZERO;
        a0_2.j(zero, "ZERO");
        this.duration = zero;
        this.exitStation$delegate = a0_2.J(new ExitSectionValues(this, 1));
        this.exitPlatform$delegate = a0_2.J(new ExitSectionValues(this, 0));
        this.exitVestibule$delegate = a0_2.J(new ExitSectionValues(this, 2));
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

    /**
     * Only the native section goes into the parcel. exitSection and the station, platform and
     * vestibule fields all come from it again in the constructor.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        com.yandex.metrokit.scheme.data.routing.RouteSection nativeSection = this.nativeSection;
        a0_2.k(nativeSection, "<this>");
        NativeParcels.write(out, nativeSection);
    }
}

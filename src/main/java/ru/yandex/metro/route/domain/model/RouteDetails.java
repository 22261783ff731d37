/*
 * Pairs a Route with a list of sections and parcels them in that order: first the route's own
 * native data, then each section element.
 */
package ru.yandex.metro.route.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import if_.ParcelCreatorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDetails implements Parcelable {
    public static final Parcelable.Creator<RouteDetails> CREATOR = new ParcelCreatorFactory(28);
    public final Route route;
    public final List sections;

    /**
     * The route must be non-null. The sections list is kept as the very reference passed in, with
     * no null check.
     */
    public RouteDetails(Route route, ArrayList sections) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.sections = sections;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.route.writeToParcel(out, flags);
        List sections = this.sections;
        // Each element goes through writeParcelable, which records the element's class before its
        // data, so a reader can pick the matching section type.
        Iterator it = ToStringBuilder.parcelIterator(sections, out);
        while (true) {
            if (!it.hasNext()) {
                return;
            } else {
                out.writeParcelable((Parcelable) it.next(), flags);
            }
        }
    }
}

/*
 * Holds an ordered list of link identifiers as a value type. Equality, hash and text all come from
 * the list, and parcelling writes each element through its own writeToParcel.
 */
package ru.yandex.metro.route.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import if_.ParcelCreatorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.scheme.domain.model.LinkId;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RouteLinkSequence implements Parcelable {
    public static final Parcelable.Creator<RouteLinkSequence> CREATOR = new ParcelCreatorFactory(29);
    public final List links;

    public RouteLinkSequence(ArrayList links) {
        this.links = links;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two sequences are equal only when their lists hold equal elements in the same order, so [a,
     * b] matches [a, b] but not [b, a].
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteLinkSequence)) {
            return false;
        }
        RouteLinkSequence routeLinkSequence = (RouteLinkSequence) other;
        if (!Intrinsics.areEqual(this.links, routeLinkSequence.links)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.links.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form RouteLinkSequence(links=...), with the list's own text placed
        // between the prefix and the closing parenthesis.
        return StateUtils.appendAndBuild(StringBuilders.create("RouteLinkSequence(links="), this.links, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each element is cast to LinkId and written directly, with no class marker, so whatever
        // reads the parcel must already know the element type. An element of another type throws
        // ClassCastException.
        Iterator it = ToStringBuilder.parcelIterator(this.links, out);
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ((LinkId) it.next()).writeToParcel(out, flags);
        }
    }
}

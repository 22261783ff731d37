/*
 * Holds a search kind and an optional query text as an immutable value that can be passed through
 * an Android Parcel. Equality and hashing use both fields. The parcel form is the kind's constant
 * name followed by the query string, which may be null.
 */
package ru.yandex.metro.search.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import kotlin.jvm.internal.Intrinsics;

import search.model.SearchKind;

import zh.ParcelCreator;

public final class SearchOptions implements Parcelable {

    public final SearchKind kind;

    public final String query;

    /**
     * Only kind is checked for null. A null query is allowed, and equals, hashCode and
     * writeToParcel all handle it.
     */
    public SearchOptions(SearchKind kind, String query) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchOptions)) {
            return false;
        }
        SearchOptions options = (SearchOptions) o;
        if (kind != options.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(query, options.query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = kind.hashCode() * 31;
        String query = this.query;
        return result + (query == null ? 0 : query.hashCode());
    }

    @Override
    public final String toString() {
        return ToStringBuilder.appendStringAndClose(StringBuilders.newBuilder("SearchOptions(kind=").append(kind)
                .append(", query="), query, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Kind goes out as its constant name, before the query, and the reader must take the two
        // strings in this order.
        out.writeString(kind.name());
        out.writeString(query);
    }

    public static final Parcelable.Creator<SearchOptions> CREATOR = new ParcelCreator(13);
}

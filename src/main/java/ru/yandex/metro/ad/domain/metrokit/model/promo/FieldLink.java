/*
 * Describes a link on a promo card: a required title with an optional web link and an optional app
 * link. All three fields decide equality and feed the hash in the order title, webLink, appLink,
 * with a missing link adding 0. The parcel holds the three strings in that same order, nulls
 * included.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import format.ToStringBuilder;

import creators.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldLink implements Parcelable {

    public static final Parcelable.Creator<FieldLink> CREATOR = new IndexedCreator(11);

    public final String title;
    public final String webLink;

    public final String appLink;

    public FieldLink(String title, String webLink, String appLink) {
        // Title is the only field checked; either link, or both, may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.webLink = webLink;
        this.appLink = appLink;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldLink)) {
            return false;
        }
        FieldLink fieldLink = (FieldLink) other;
        if (!Intrinsics.areEqual(this.title, fieldLink.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webLink, fieldLink.webLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appLink, fieldLink.appLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With title hash 3, webLink null and appLink hash 7, the result is (3*31 + 0)*31 + 7 =
        // 2890.
        int titleHash = this.title.hashCode() * 31;
        String webLink = this.webLink;
        int i = 0;
        int webLinkHash = (titleHash + (webLink == null ? 0 : webLink.hashCode())) * 31;
        String appLink = this.appLink;
        if (appLink != null) {
            i = appLink.hashCode();
        }
        return webLinkHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldLink(title=");
        sb.append(this.title);
        sb.append(", webLink=");
        sb.append(this.webLink);
        sb.append(", appLink=");
        return ToStringBuilder.closeWith(sb, this.appLink, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel order is title, then web link, then app link, and reading must follow it.
        out.writeString(this.title);
        out.writeString(this.webLink);
        out.writeString(this.appLink);
    }
}

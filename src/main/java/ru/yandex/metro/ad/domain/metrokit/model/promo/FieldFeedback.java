/*
 * Holds a feedback block for a promo: a required text and a required list of mail entries. Both
 * fields take part in equality and hashing, and the parcel carries the text followed by the list
 * written as strings.
 */
package ru.yandex.metro.ad.domain.metrokit.model.promo;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import creators.IndexedCreator;

import util.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FieldFeedback implements Parcelable {
    public static final Parcelable.Creator<FieldFeedback> CREATOR = new IndexedCreator(10);
    public final String text;
    /**
     * The list is raw, but writeToParcel passes it to writeStringList, which handles each element
     * as a String.
     */
    public final List mails;

    public FieldFeedback(String text, List mails) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(mails, "mails");
        this.text = text;
        this.mails = mails;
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
        if (!(other instanceof FieldFeedback)) {
            return false;
        }
        FieldFeedback fieldFeedback = (FieldFeedback) other;
        if (!Intrinsics.areEqual(this.text, fieldFeedback.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mails, fieldFeedback.mails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list's own hashCode is used, so lists with equal elements in the same order hash
        // alike; text hash 1 and list hash 4 give 1*31 + 4 = 35.
        return this.mails.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.start("FieldFeedback(text=");
        sb.append(this.text);
        sb.append(", mails=");
        return StateUtils.closeWithValue(sb, this.mails, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Text is written first and the list second; the read side must keep that order.
        out.writeString(this.text);
        out.writeStringList(this.mails);
    }
}

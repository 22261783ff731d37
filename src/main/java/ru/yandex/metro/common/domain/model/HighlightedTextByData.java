/*
 * HighlightedText held as a plain string plus a list of highlights, with equality, hashing and
 * toString over both fields. Parceling writes the string first, then the list via
 * ToStringBuilder.writeSizeAndIterate and a loop over the iterator it returns.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import modelparcel.ModelParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightedTextByData implements HighlightedText {

    public static final Parcelable.Creator<HighlightedTextByData> CREATOR = new ModelParcelableCreator(1);
    public final String text;
    public final List highlights;

    /**
     * Only the text is null-checked. The list is stored as passed, with no copy made here, so
     * later changes by the caller show through getHighlights.
     */
    public HighlightedTextByData(String text, List list) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.highlights = list;
    }

    @Override
    public List getHighlights() {
        return highlights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighlightedTextByData)) {
            return false;
        }

        HighlightedTextByData highlightedTextByData = (HighlightedTextByData) o;
        if (!Intrinsics.areEqual(text, highlightedTextByData.text)) {
            return false;
        }
        // Lists compare element by element in order, so the same highlights in a different order
        // make two texts unequal.
        return Intrinsics.areEqual(highlights, highlightedTextByData.highlights);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + highlights.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HighlightedTextByData(text=");
        sb.append(text);
        sb.append(", highlights=");
        sb.append(highlights);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(text);
        Iterator iterator = ToStringBuilder.writeSizeAndIterate(highlights, out);
        while (iterator.hasNext()) {
            // Each element is cast to Parcelable and written with its class name, so a list
            // holding a non-Parcelable object fails here with ClassCastException.
            out.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }
}

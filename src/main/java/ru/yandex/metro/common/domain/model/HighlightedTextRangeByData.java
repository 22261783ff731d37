/*
 * HighlightedTextRange stored as two plain ints with no range checks, so negative or oversized
 * values pass through unchanged.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import modelparcel.ModelParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightedTextRangeByData implements HighlightedTextRange {

    public static final Parcelable.Creator<HighlightedTextRangeByData> CREATOR = new ModelParcelableCreator(3);
    public final int begin;
    public final int length;

    public HighlightedTextRangeByData(int begin, int length) {
        this.begin = begin;
        this.length = length;
    }

    @Override
    public int getBegin() {
        return begin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Begin is written before length, and the CREATOR must read them in the same order;
        // otherwise a range of begin 4, length 2 comes back as begin 2, length 4.
        out.writeInt(begin);
        out.writeInt(length);
    }
}

/*
 * HighlightedTextRange that forwards begin and length to a wrapped native range on each call, so
 * it reflects the native values rather than a snapshot taken at construction.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.scheme.HighlightedStringRange;

import modelparcel.ModelParcelableCreator;

import l5.NativeParcels;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightedTextRangeByNative implements HighlightedTextRange {

    public static final Parcelable.Creator<HighlightedTextRangeByNative> CREATOR = new ModelParcelableCreator(4);
    public final HighlightedStringRange nativeRange;

    public HighlightedTextRangeByNative(HighlightedStringRange highlightedStringRange) {
        // The null check runs before assignment, so a wrapper always holds a native range and the
        // getters and writeToParcel can call it without guarding.
        Intrinsics.checkNotNullParameter(highlightedStringRange, "native");
        this.nativeRange = highlightedStringRange;
    }

    @Override
    public int getBegin() {
        return nativeRange.getBegin();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLength() {
        return nativeRange.getLength();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        NativeParcels.writeNative(out, nativeRange);
    }
}

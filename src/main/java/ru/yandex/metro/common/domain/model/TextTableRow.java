/*
 * Wraps a native text table row and exposes its cells and values lazily. It is parcelled by
 * handing the native row to a shared writer.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import models.IndexedCreator;
import models.TextTableRowInitializer;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextTableRow implements Parcelable {

    public static final Creator<TextTableRow> CREATOR = new IndexedCreator(9);
    public final com.yandex.metrokit.TextTableRow nativeRow;
    public final Lazy cells;
    public final Lazy values;

    public TextTableRow(com.yandex.metrokit.TextTableRow nativeRow) {
        this.nativeRow = nativeRow;
        // Nothing is computed here; each initializer runs on the first read of its lazy, and later
        // reads reuse the cached result.
        this.cells = LazyKt.lazy(new TextTableRowInitializer(this, 1));
        this.values = LazyKt.lazy(new TextTableRowInitializer(this, 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the native row goes into the Parcel; the cached cells and values are not written.
        NativeParcels.writeNative(out, this.nativeRow);
    }
}

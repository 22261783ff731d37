/*
 * Wraps a native text table and exposes its rows and columns as lazily built values. It is
 * parcelled by handing the native object to a shared writer.
 */
package ru.yandex.metro.common.domain.model;

import kotlin.Lazy;

import android.os.Parcel;
import android.os.Parcelable;

import models.IndexedCreator;
import models.TextTableInitializer;

import l5.NativeParcels;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextTable implements Parcelable {

    public static final Creator<TextTable> CREATOR = new IndexedCreator(8);
    public final com.yandex.metrokit.TextTable nativeTable;
    public final Lazy rows;
    public final Lazy columns;

    public TextTable(com.yandex.metrokit.TextTable nativeTable) {
        this.nativeTable = nativeTable;
        // Neither view is computed here; each initializer runs on first access and its result is
        // cached, so a table whose views are never read costs nothing extra.
        this.rows = LazyKt.lazy(new TextTableInitializer(this, 1));
        this.columns = LazyKt.lazy(new TextTableInitializer(this, 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the native table is written; the lazy rows and columns are not serialized.
        NativeParcels.writeNative(out, this.nativeTable);
    }
}

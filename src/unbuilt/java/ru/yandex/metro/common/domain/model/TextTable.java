package ru.yandex.metro.common.domain.model;

import ac.j;

import android.os.Parcel;
import android.os.Parcelable;

import models.IndexedCreator;
import models.TextTableInitializer;

import parcels.NativeParcels;

import u5.a0_2;

/**
 * Wraps a native table; rows and columns are derived lazily from it.
 */
public final class TextTable implements Parcelable {

    public static final Creator<TextTable> CREATOR = new IndexedCreator(8);
    public final com.yandex.metrokit.TextTable nativeTable;
    public final j rows;
    public final j columns;

    public TextTable(com.yandex.metrokit.TextTable nativeTable) {
        this.nativeTable = nativeTable;
        this.rows = a0_2.J(new TextTableInitializer(this, 1));
        this.columns = a0_2.J(new TextTableInitializer(this, 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        a0_2.k(out, "out");
        // Only the native table is parceled; the lazy rows and columns are not written.
        NativeParcels.writeNative(out, this.nativeTable);
    }
}

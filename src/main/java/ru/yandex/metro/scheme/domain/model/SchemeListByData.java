/*
 * Scheme list held as a plain list supplied by the caller. It parcels each item along with its
 * class and compares and hashes by the list. getItems returns that same list.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeListByData implements SchemeList {
    public static final Parcelable.Creator<SchemeListByData> CREATOR = new SchemeModelCreator(8);
    public final List items;

    public SchemeListByData(ArrayList items) {
        // The list is stored by reference without a null check, so later changes to it show
        // through getItems, equals and hashCode.
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The size written first tells the reader how many items follow. writeParcelable then
        // records each item's class, so items of different Parcelable types can be read back.
        Iterator i = ModelSupport.writeSizeAndIterate(this.items, out);
        while (i.hasNext()) {
            out.writeParcelable((Parcelable) i.next(), flags);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemeListByData)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((SchemeListByData) o).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("SchemeListByData(items=");
        return StateUtils.appendListAndClose(sb, this.items, ')');
    }

    @Override // ru.yandex.metro.scheme.domain.model.SchemeList
    public final List getItems() {
        return this.items;
    }
}

/*
 * Wraps the list of items for the scheme init view and gives it value equality and parcelling.
 * equals and hashCode delegate entirely to the list, so two states whose lists hold equal elements
 * in the same order are equal. writeToParcel writes the size and then each element as a
 * Parcelable.
 */
package ru.yandex.metro.scheme.presentation.scheme_init;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SchemeInitViewState implements Parcelable {

    /**
     * Untyped List. Elements are cast to Parcelable only when written, so a non-Parcelable element
     * is accepted here and throws ClassCastException at write time.
     */
    public final List schemeList;

    public SchemeInitViewState(List schemeList) {
        // Only the list reference is checked and stored. No copy is made here, so changes to the
        // passed list show through this state.
        Intrinsics.checkNotNullParameter(schemeList, "schemeList");
        this.schemeList = schemeList;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeInitViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schemeList, ((SchemeInitViewState) obj).schemeList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.schemeList.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SchemeInitViewState(schemeList=");
        return StateUtils.appendObjectAndFinish(builder, this.schemeList, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes the list size, then each item.
        Iterator iterator = ToStringBuilder.writeSizeAndGetIterator(this.schemeList, parcel);
        while (iterator.hasNext()) {
            // writeParcelable records each element's class along with its data, so header, scheme
            // and space items can be mixed in one list.
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }

    public static final Parcelable.Creator<SchemeInitViewState> CREATOR = new ParcelCreator(3);
}

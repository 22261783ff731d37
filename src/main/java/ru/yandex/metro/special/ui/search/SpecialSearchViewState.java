/*
 * Holds the state of a special search screen: an optional header title, the card position, and an
 * ordered list of search items of mixed subtypes. It is an immutable Parcelable value with
 * equality and hashing over all three fields. The list compares element by element in order, using
 * each item's own equals.
 */
package ru.yandex.metro.special.ui.search;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.special.ui.info.CardPosition;

import id.ToStringBuilder;

import java.util.Iterator;
import java.util.List;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SpecialSearchViewState implements Parcelable {

    public final String headerTitle;

    public final CardPosition cardPosition;

    public final List<SpecialSearchItem> searchItems;

    /**
     * The list reference is stored as given, so later changes to the caller's list show through in
     * this state and in its hash.
     */
    public SpecialSearchViewState(String headerTitle, CardPosition cardPosition, List<SpecialSearchItem> searchItems) {
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        Intrinsics.checkNotNullParameter(searchItems, "searchItems");
        this.headerTitle = headerTitle;
        this.cardPosition = cardPosition;
        this.searchItems = searchItems;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialSearchViewState)) {
            return false;
        }
        SpecialSearchViewState state = (SpecialSearchViewState) o;
        if (!Intrinsics.areEqual(headerTitle, state.headerTitle)) {
            return false;
        }
        if (cardPosition != state.cardPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(searchItems, state.searchItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String headerTitle = this.headerTitle;
        // A null title contributes 0. For example, title null, position hash p and list hash L
        // give (0 + p) * 31 + L, that is 31p + L.
        int result = (headerTitle == null ? 0 : headerTitle.hashCode()) * 31;
        result = (cardPosition.hashCode() + result) * 31;
        return searchItems.hashCode() + result;
    }

    @Override
    public final String toString() {
        return StateUtils.appendListAndClose(StringBuilders.newBuilder("SpecialSearchViewState(headerTitle=")
                .append(headerTitle).append(", cardPosition=").append(cardPosition)
                .append(", searchItems="), searchItems, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(headerTitle);
        // The position is written as its name string, the same form that
        // CardPosition.writeToParcel produces.
        out.writeString(cardPosition.name());
        Iterator iterator = ToStringBuilder.writeSizeAndIterate(searchItems, out);
        while (iterator.hasNext()) {
            // writeParcelable also records each item's class name, which lets the reader rebuild
            // the right subtype for every entry in the mixed list.
            out.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }

    public static final Parcelable.Creator<SpecialSearchViewState> CREATOR = new ParcelCreator(20);
}

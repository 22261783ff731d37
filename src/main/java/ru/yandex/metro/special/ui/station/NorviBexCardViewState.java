/*
 * Immutable parcelable view state for a station card: a required card position, a talk-back flag,
 * and an optional header and station item. copy builds a new state by choosing, for each bit of a
 * mask, between the existing state's fields and the given arguments. equals, hashCode and toString
 * compare and print all four fields, and writeToParcel nests the header and station writers behind
 * presence markers.
 */
package ru.yandex.metro.special.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.IndexedCreator;

import text.StringBuilders;

public final class NorviBexCardViewState implements Parcelable {
    public static final Parcelable.Creator<NorviBexCardViewState> CREATOR = new IndexedCreator(23);
    public final CardPosition cardPosition;
    public final HeaderItem headerItem;
    public final boolean isTalkBackEnabled;
    public final StationItem stationItem;

    // Each set bit of mask takes the matching value from the given state instead of the argument.
    public static NorviBexCardViewState copy(NorviBexCardViewState norviBexCardViewState, CardPosition cardPosition, HeaderItem headerItem, StationItem stationItem, int mask) {
        boolean isTalkBackEnabled;
        if ((mask & 1) != 0) {
            cardPosition = norviBexCardViewState.cardPosition;
        }
        // The flag has no argument, so without bit 2 it becomes false; mask 0 turns talk-back off,
        // while mask 2 keeps the old value.
        if ((mask & 2) != 0) {
            isTalkBackEnabled = norviBexCardViewState.isTalkBackEnabled;
        } else {
            isTalkBackEnabled = false;
        }
        if ((mask & 4) != 0) {
            headerItem = norviBexCardViewState.headerItem;
        }
        if ((mask & 8) != 0) {
            stationItem = norviBexCardViewState.stationItem;
        }
        // This dereferences the source state, so a null state fails here even when the mask copies
        // nothing.
        norviBexCardViewState.getClass();
        // cardPosition must end up non-null from one source or the other, while header and station
        // may stay null.
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        return new NorviBexCardViewState(cardPosition, isTalkBackEnabled, headerItem, stationItem);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorviBexCardViewState)) {
            return false;
        }
        NorviBexCardViewState norviBexCardViewState = (NorviBexCardViewState) obj;
        if (this.cardPosition != norviBexCardViewState.cardPosition) {
            return false;
        }
        if (this.isTalkBackEnabled != norviBexCardViewState.isTalkBackEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerItem, norviBexCardViewState.headerItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationItem, norviBexCardViewState.stationItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Enum hashCode is identity-based, so this value can differ between runs and is only
        // useful in memory.
        int hashCode = this.cardPosition.hashCode();
        int talkBack = this.isTalkBackEnabled ? 1 : 0;
        int talkBackHash = 1;
        if (talkBack == 0) {
            talkBackHash = talkBack;
        }
        // Fields are folded with 31 as ((c*31+t)*31+h)*31+s, where t is 1 or 0 and null items
        // count as 0; with c=5, talk-back on and both items null, the result is (156*31)*31 =
        // 149916.
        int result = (talkBackHash + (hashCode * 31)) * 31;
        int stationHash = 0;
        HeaderItem headerItem = this.headerItem;
        if (headerItem == null) {
            hashCode = 0;
        } else {
            hashCode = headerItem.hashCode();
        }
        int combined = (result + hashCode) * 31;
        StationItem stationItem = this.stationItem;
        if (stationItem != null) {
            stationHash = stationItem.hashCode();
        }
        return combined + stationHash;
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.create("NorviBexCardViewState(cardPosition=");
        sb.append(this.cardPosition);
        sb.append(", isTalkBackEnabled=");
        sb.append(this.isTalkBackEnabled);
        sb.append(", headerItem=");
        sb.append(this.headerItem);
        sb.append(", stationItem=");
        sb.append(this.stationItem);
        sb.append(')');
        return sb.toString();
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.cardPosition.writeToParcel(out, flags);
        // The boolean goes out as an int of 1 or 0, after the card position name.
        out.writeInt(this.isTalkBackEnabled ? 1 : 0);
        HeaderItem headerItem = this.headerItem;
        // Each optional item is preceded by a 0/1 int marker, so the creator must check the marker
        // before reading the item.
        if (headerItem == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            headerItem.writeToParcel(out, flags);
        }
        StationItem stationItem = this.stationItem;
        if (stationItem == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            stationItem.writeToParcel(out, flags);
        }
    }

    public NorviBexCardViewState(CardPosition cardPosition, boolean isTalkBackEnabled, HeaderItem headerItem, StationItem stationItem) {
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        this.cardPosition = cardPosition;
        this.isTalkBackEnabled = isTalkBackEnabled;
        this.headerItem = headerItem;
        this.stationItem = stationItem;
    }
}

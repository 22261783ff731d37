/*
 * Describes the state of a special info card: its position, whether TalkBack is enabled, and an
 * int text description. It is an immutable Parcelable value whose equals and hashCode cover all
 * three fields, so two states with the same values compare equal.
 */
package ru.yandex.metro.special.ui.info;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SpecialInfoCardViewState implements Parcelable {

    public final CardPosition cardPosition;

    public final boolean talkBackEnabled;

    public final int textDescription;

    public SpecialInfoCardViewState(CardPosition cardPosition, boolean talkBackEnabled, int textDescription) {
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        this.cardPosition = cardPosition;
        this.talkBackEnabled = talkBackEnabled;
        this.textDescription = textDescription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialInfoCardViewState)) {
            return false;
        }
        SpecialInfoCardViewState state = (SpecialInfoCardViewState) o;
        if (cardPosition != state.cardPosition) {
            return false;
        }
        if (talkBackEnabled != state.talkBackEnabled) {
            return false;
        }
        return textDescription == state.textDescription;
    }

    @Override
    public final int hashCode() {
        int result = cardPosition.hashCode() * 31;
        int talkBack = talkBackEnabled ? 1 : 0;
        // The ternary gives 1 for true and 0 for false either way. For example, position hash h
        // with TalkBack on and textDescription 5 gives (31h + 1) * 31 + 5.
        result = (result + (talkBack != 0 ? 1 : talkBack)) * 31;
        return Integer.hashCode(textDescription) + result;
    }

    @Override
    public final String toString() {
        // The label reads isTalkBackEnabled, although the field is named talkBackEnabled.
        return StateUtils.appendIntAndClose(StringBuilders.newBuilder("SpecialInfoCardViewState(cardPosition=")
                .append(cardPosition).append(", isTalkBackEnabled=").append(talkBackEnabled)
                .append(", textDescription="), textDescription, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is the position name, then the boolean as int 1 or 0, then textDescription,
        // and the creator must read in this same order.
        cardPosition.writeToParcel(out, flags);
        out.writeInt(talkBackEnabled ? 1 : 0);
        out.writeInt(textDescription);
    }

    public static final Parcelable.Creator<SpecialInfoCardViewState> CREATOR = new ParcelCreator(16);
}

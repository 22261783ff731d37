/*
 * Immutable, parcelable state for a card with a title, a description, an optional source, a
 * position and a TalkBack flag. copy keeps every field except the position, so changing the
 * position is the only update it offers. Equality, hashing, toString and the parcel layout cover
 * all five fields in declaration order.
 */
package ru.yandex.metro.push.ui;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import util.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PushCardViewState implements Parcelable {
    public static final Parcelable.Creator<PushCardViewState> CREATOR = new ParcelCreator(23);
    public final String title;
    public final String description;
    public final String source;
    public final CardPosition cardPosition;
    public final boolean isTalkBackEnabled;

    public PushCardViewState(String title, String description, String source, CardPosition cardPosition, boolean isTalkBackEnabled) {
        // title, description and cardPosition must be non-null; source is the one nullable field.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        this.title = title;
        this.description = description;
        this.source = source;
        this.cardPosition = cardPosition;
        this.isTalkBackEnabled = isTalkBackEnabled;
    }

    public static PushCardViewState copy(PushCardViewState state, CardPosition cardPosition) {
        String title = state.title;
        String description = state.description;
        String source = state.source;
        boolean isTalkBackEnabled = state.isTalkBackEnabled;
        // These checks repeat the constructor's. title and description come from an already
        // checked state, so only a null cardPosition argument can fail here.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        return new PushCardViewState(title, description, source, cardPosition, isTalkBackEnabled);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushCardViewState)) {
            return false;
        }
        PushCardViewState pushCardViewState = (PushCardViewState) obj;
        if (!Intrinsics.areEqual(this.title, pushCardViewState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, pushCardViewState.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, pushCardViewState.source)) {
            return false;
        }
        // CardPosition is an enum, so identity comparison is equality here.
        if (this.cardPosition != pushCardViewState.cardPosition) {
            return false;
        }
        return this.isTalkBackEnabled == pushCardViewState.isTalkBackEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 times the title hash and folds in the description through
        // StateUtils.addHash; a null source then contributes 0.
        int descriptionHash = StateUtils.addHash(this.description, this.title.hashCode() * 31, 31);
        String sourceValue = this.source;
        // Starts at 1 and drops to 0 only when the flag is false, so the flag adds 1 when enabled
        // and 0 otherwise.
        int talkBackHash = 1;
        int hashCode = (this.cardPosition.hashCode() + ((descriptionHash + (sourceValue == null ? 0 : sourceValue.hashCode())) * 31)) * 31;
        boolean talkBackEnabled = this.isTalkBackEnabled;
        if (!talkBackEnabled) {
            talkBackHash = talkBackEnabled ? 1 : 0;
        }
        return hashCode + talkBackHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.create("PushCardViewState(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", cardPosition=");
        builder.append(this.cardPosition);
        builder.append(", isTalkBackEnabled=");
        return StringBuilders.finish(builder, this.isTalkBackEnabled, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // writeString accepts null, so a missing source survives the round trip through the
        // parcel.
        parcel.writeString(this.source);
        // The position writes its constant name inline, so the reader takes it after source and
        // before the final int flag.
        this.cardPosition.writeToParcel(parcel, flags);
        parcel.writeInt(this.isTalkBackEnabled ? 1 : 0);
    }
}

/*
 * Card state for an error, holding a header selection, a list of items and the TalkBack flag. Its
 * position is always INITIAL and the stations bar is always visible. equals, hashCode and toString
 * work over these values, so two instances with equal header, items and flag compare equal.
 */
package app.card;

import android.os.Parcelable;
import app.parcel.states.Selection;
import textutil.CollectionHasher;
import java.util.ArrayList;
import util.HashUtils;

public final class ErrorState extends CardState {
    public final Selection header;
    public final ArrayList items;
    /**
     * Fixed at true for every instance, yet still included in equals, hashCode and toString.
     */
    public final boolean isStationsBarVisible = true;
    public final boolean isTalkBackEnabled;

    public ErrorState(Selection header, ArrayList items, boolean isTalkBackEnabled) {
        super();
        Parcelable.Creator<CardPosition> creator = CardPosition.CREATOR;
        this.header = header;
        this.items = items;
        this.isTalkBackEnabled = isTalkBackEnabled;
    }

    @Override
    public CardPosition getCardPosition() {
        return CardPosition.INITIAL;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        // Only another ErrorState can be equal; a NoneState with the same flags is not.
        if(!(o instanceof ErrorState)) {
            return false;
        }

        ErrorState other = (ErrorState)o;
        // header and items must be non-null, since equals and hashCode call methods on them
        // directly.
        if(!this.header.equals(other.header)) {
            return false;
        }

        if(!this.items.equals(other.items)) {
            return false;
        }

        Parcelable.Creator<CardPosition> creator = CardPosition.CREATOR;
        return this.isTalkBackEnabled == other.isTalkBackEnabled ? this.isStationsBarVisible == other.isStationsBarVisible : false;
    }

    @Override
    public int hashCode() {
        // The position never changes, so mixing in the hash of CardPosition.INITIAL adds the same
        // amount to every instance.
        int v = (this.header.hashCode() * 0x1F + this.items.hashCode()) * 0x1F;
        return Boolean.hashCode(this.isStationsBarVisible) + HashUtils.combine((CardPosition.INITIAL.hashCode() + v) * 0x1F, 0x1F, this.isTalkBackEnabled);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(header=");
        sb.append(this.header);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", cardPosition=");
        sb.append(CardPosition.INITIAL);
        sb.append(", isTalkBackEnabled=");
        sb.append(this.isTalkBackEnabled);
        sb.append(", isStationsBarVisible=");
        return CollectionHasher.finish(sb, this.isStationsBarVisible, ")");
    }
}

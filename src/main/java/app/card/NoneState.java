/*
 * Card state with no content, carrying only the card position and the TalkBack flag, with the
 * stations bar always visible. Equality and hashing cover the position, the flag and the constant
 * stations-bar value.
 */
package app.card;

import textutil.CollectionHasher;
import util.HashUtils;

public final class NoneState extends CardState {
    public final CardPosition cardPosition;
    public final boolean isStationsBarVisible = true;
    public final boolean isTalkBackEnabled;

    public NoneState(CardPosition cardPosition, boolean isTalkBackEnabled) {
        this.cardPosition = cardPosition;
        this.isTalkBackEnabled = isTalkBackEnabled;
    }

    @Override
    public CardPosition getCardPosition() {
        return this.cardPosition;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof NoneState)) {
            return false;
        }

        NoneState other = (NoneState)o;
        // Positions are compared by reference, so only the identical CardPosition instance
        // matches.
        if(this.cardPosition != other.cardPosition) {
            return false;
        }

        return this.isTalkBackEnabled == other.isTalkBackEnabled ? this.isStationsBarVisible == other.isStationsBarVisible : false;
    }

    @Override
    public int hashCode() {
        // cardPosition must be non-null here, because its hashCode is called directly.
        int v = this.cardPosition.hashCode() * 0x1F;
        return Boolean.hashCode(this.isStationsBarVisible) + HashUtils.combine(v, 0x1F, this.isTalkBackEnabled);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("None(cardPosition=");
        sb.append(this.cardPosition);
        sb.append(", isTalkBackEnabled=");
        sb.append(this.isTalkBackEnabled);
        sb.append(", isStationsBarVisible=");
        return CollectionHasher.finish(sb, this.isStationsBarVisible, ")");
    }
}

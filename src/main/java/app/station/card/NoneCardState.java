/*
 * Immutable CardState that stores the position and TalkBack flag exactly as given, with
 * value-based equals and hashCode and a "None(...)" text form.
 */
package app.station.card;
import ru.yandex.metro.station.ui.CardPosition;

public final class NoneCardState extends CardState {
    public final CardPosition cardPosition;
    public final boolean talkBackEnabled;

    public NoneCardState(CardPosition cardPosition, boolean talkBackEnabled) {
        this.cardPosition = cardPosition;
        this.talkBackEnabled = talkBackEnabled;
    }

    @Override
    public CardPosition getCardPosition() {
        return cardPosition;
    }

    @Override
    public boolean isTalkBackEnabled() {
        return talkBackEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoneCardState)) return false;

        NoneCardState otherState = (NoneCardState) other;
        // Positions are compared with !=, by reference, not with equals().
        if (cardPosition != otherState.cardPosition) return false;
        if (talkBackEnabled != otherState.talkBackEnabled) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // cardPosition must be non-null or hashCode throws. The flag adds Boolean.hashCode, which
        // is 1231 for true and 1237 for false.
        hashCode = 31 * hashCode + cardPosition.hashCode();
        hashCode = 31 * hashCode + Boolean.hashCode(talkBackEnabled);
        return hashCode;
    }

    @Override
    public String toString() {
        // Reads, for example, "None(cardPosition=EXPANDED, isTalkBackEnabled=true)".
        StringBuilder builder = new StringBuilder();
        builder.append("None(cardPosition=");
        builder.append(cardPosition);
        builder.append(", isTalkBackEnabled=");
        builder.append(talkBackEnabled);
        builder.append(')');
        return builder.toString();
    }
}

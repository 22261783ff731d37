/*
 * Abstract card state that exposes the card's position and whether TalkBack is enabled.
 */
package app.station.card;
import ru.yandex.metro.station.ui.CardPosition;

public abstract class CardState {
    public abstract CardPosition getCardPosition();
    public abstract boolean isTalkBackEnabled();
}

/*
 * Base for card states; each subclass reports which CardPosition it shows.
 */
package app.card;

public abstract class CardState {
    public abstract CardPosition getCardPosition();
}

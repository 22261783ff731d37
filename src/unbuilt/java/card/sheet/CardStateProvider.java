package card.sheet;

/**
 * Source of the current card state as an Na.k value.
 */
public interface CardStateProvider {
    Na.k getState();
}

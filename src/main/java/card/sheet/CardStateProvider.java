package card.sheet;

import io.reactivex.Observable;

/**
 * Source of the current card state as an Observable value.
 */
public interface CardStateProvider {
    Observable getState();
}

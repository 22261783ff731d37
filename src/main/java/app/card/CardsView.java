/*
 * View that binds CardState values and also provides card state.
 */
package app.card;

import app.dispatch4.Binder2;
import card.sheet.CardStateProvider;

public interface CardsView extends Binder2<CardState>, CardStateProvider {
}

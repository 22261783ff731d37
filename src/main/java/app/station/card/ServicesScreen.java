/*
 * Screen contract that only combines Binder2 and CardStateProvider, adding no members of its own.
 */
package app.station.card;

import app.dispatch4.Binder2;
import card.sheet.CardStateProvider;

public interface ServicesScreen extends Binder2, CardStateProvider {
}

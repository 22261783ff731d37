/*
 * Navigator type for the card, combining panel callbacks with route interaction.
 */
package app.card;

import app.bindings.RouteInteractor;
import app.external.PanelCallbacks;

public interface CardScreen extends PanelCallbacks, RouteInteractor {
}

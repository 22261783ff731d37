/*
 * Contract adding no members: a Binder2 typed to DarkModeChooserViewState.
 */
package ui.darkmode.chooser;

import app.dispatch4.Binder2;

public interface PresenterContract extends Binder2<DarkModeChooserViewState> {
}

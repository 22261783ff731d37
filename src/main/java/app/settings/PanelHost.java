/*
 * Marker interface adding no members; PanelTask reads SettingsPresenter's navigator as this type.
 */
package app.settings;

import app.external.PanelCallbacks;

public interface PanelHost extends PanelCallbacks {
}

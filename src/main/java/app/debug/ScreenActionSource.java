package app.debug;

import app.external.PanelCallbacks;

/**
 * Marker interface with no members beyond those of PanelCallbacks.
 */
public interface ScreenActionSource extends PanelCallbacks {
}

package app.debug;

import app.external.PanelCallbacks;

/**
 * The navigator of the debug screens: back to the settings' root, or one screen back.
 */
public interface ScreenActionSource extends PanelCallbacks {
    void goBack();
}

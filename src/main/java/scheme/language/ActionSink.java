/*
 * Adds no members to PanelCallbacks, so implementers supply exactly its methods.
 */
package scheme.language;

import app.external.PanelCallbacks;

public interface ActionSink extends PanelCallbacks {
}

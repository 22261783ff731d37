/*
 * Marker interface fixing Binder2's type parameter to Object; adds no members.
 */
package app.settings;

import app.dispatch4.Binder2;

public interface PanelApi extends Binder2<Object> {
}

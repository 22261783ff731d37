/*
 * An empty type that is passed through to the web view controller and the UI session.
 */
package com.yandex.passport.sloth.ui.dependencies;

public interface SlothDebugInformationDelegate {
}

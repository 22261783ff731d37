/*
 * The callback carries no data, so the current alerts must be read from SchemeAlertsManager.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeAlertsManagerListener {
    void onAlertsUpdated();
}

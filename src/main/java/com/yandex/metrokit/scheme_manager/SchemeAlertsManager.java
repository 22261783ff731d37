/*
 * Contract for a scheme's alerts: callers request an update, hear about it through listeners and
 * read the emergency alerts list.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.scheme.alert.Alert;

import java.util.List;

public interface SchemeAlertsManager {
    boolean isValid();

    void requestUpdate();

    void addListener(SchemeAlertsManagerListener listener);

    void removeListener(SchemeAlertsManagerListener listener);

    List<Alert> getEmergencyAlerts();
}

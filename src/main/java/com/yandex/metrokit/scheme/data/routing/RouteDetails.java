/*
 * Gives a route together with its sections and its alerts.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.metrokit.scheme.alert.Alert;

import java.util.List;

public interface RouteDetails {
    Route getRoute();

    List<RouteSection> getSections();

    List<Alert> getAlerts();
}

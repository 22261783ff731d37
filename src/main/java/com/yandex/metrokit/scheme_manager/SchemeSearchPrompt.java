/*
 * Contract for station suggestions in a scheme. A start and stop pair controls the nearest-station
 * search, and listeners hear about changes. Getters return nearest, bookmarked and most used
 * stations plus the last routing request.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.scheme.data.NearestStation;
import com.yandex.metrokit.scheme.data.StationDisplayItem;
import com.yandex.metrokit.scheme.data.routing.RoutingRequest;

import java.util.List;

public interface SchemeSearchPrompt {
    boolean isValid();
    void startSearchForNearestStations();
    void stopSearchForNearestStations();
    void addListener(SchemeSearchPromptListener listener);
    void removeListener(SchemeSearchPromptListener listener);
    List<NearestStation> nearestStations();
    List<StationDisplayItem> bookmarkedStations();
    List<StationDisplayItem> mostUsedStations();
    RoutingRequest lastRoutingRequest();
}

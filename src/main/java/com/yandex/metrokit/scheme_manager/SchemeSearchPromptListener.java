/*
 * Callbacks for a new nearest-stations list and for a change in scheme usage data, which carries
 * no payload.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.scheme.data.NearestStation;

import java.util.List;

public interface SchemeSearchPromptListener {
    void onSearchPromptNearestStationsUpdate(List<NearestStation> nearestStations);
    void onSchemeDataUsageUpdate();
}

/*
 * Entry point for scheme management. Each method that fetches, updates or detects data returns a
 * session the caller observes through listeners. Preloading and usage-data calls act directly.
 */
package com.yandex.metrokit.scheme_manager;

import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.scheme.SchemeId;

public interface SchemeManager {
    boolean isValid();
    void preloadScheme(SchemeId schemeId);
    void clearSchemeUsageData();
    boolean hasSchemeUsageData();
    SchemeListObtainmentSession schemeList(boolean allowStale);
    SchemeListUpdatingSession updateSchemeList();
    SchemeObtainmentSession scheme(SchemeId schemeId);
    SchemeUpdatingSession updateScheme(SchemeId schemeId);
    /**
     * Detection can be asked for with a flag allowing stale data or for a given geographic point.
     */
    RecommendedSchemeDetectionSession detectRecommendedScheme(boolean allowStale);
    RecommendedSchemeDetectionSession detectRecommendedScheme(GeoPoint geoPoint);
}

/*
 * Contract for bookmarking and unbookmarking stations by id within a scheme, checking bookmark
 * state and registering change listeners.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeFavouritesManager {
    boolean isValid();
    void bookmarkStation(String stationId);
    void unbookmarkStation(String stationId);
    boolean isStationBookmarked(String stationId);
    void addListener(SchemeFavouritesListener listener);
    void removeListener(SchemeFavouritesListener listener);
}

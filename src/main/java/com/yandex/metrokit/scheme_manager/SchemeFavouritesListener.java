/*
 * Callback naming the station id whose bookmark state changed.
 */
package com.yandex.metrokit.scheme_manager;

public interface SchemeFavouritesListener {
    void onBookmarkChanged(String stationId);
}

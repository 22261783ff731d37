package com.yandex.mapkit.directions.navigation_layer;

/**
 * Declares a single abstract method, so a lambda can implement it.
 */
public interface RequestPointViewListener {
    /**
     * Called when a request point view is added.
     */
    void onRequestPointAdded(RequestPointView object);
}

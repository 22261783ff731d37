package com.yandex.mapkit.directions.navigation_layer;

/**
 * Declares two abstract methods, so it cannot be written as a lambda.
 */
public interface RoadEventsViewListner {
    /**
     * Called when a road event view is added.
     */
    void onEventAdded(RoadEventView object);

    /**
     * Called when a road event view is removed.
     */
    void onEventRemoved(RoadEventView object);
}

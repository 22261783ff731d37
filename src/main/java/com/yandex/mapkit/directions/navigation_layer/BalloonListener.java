/*
 * Callback interface notified with the BalloonView once a balloon appears.
 */
package com.yandex.mapkit.directions.navigation_layer;

public interface BalloonListener {
    void onBalloonAppeared(BalloonView balloonView);
}

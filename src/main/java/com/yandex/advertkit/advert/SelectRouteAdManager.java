/*
 * Starts an ad request for one route, giving its geometry, the current position and the start
 * point.
 */
package com.yandex.advertkit.advert;

public interface SelectRouteAdManager
{
    /**
     * routeIndex and bannersCount are plain ints, and ExclusiveLockState rides along with the
     * route id and tags.
     */
    public SelectRouteAdSession requestAd(com.yandex.mapkit.geometry.Polyline route, com.yandex.mapkit.geometry.Point position, com.yandex.mapkit.geometry.Point from, int routeIndex, int bannersCount, java.util.List<String> bobrTags, String routeId, ExclusiveLockState exclusiveLockState, SelectRouteAdSession.SelectRouteAdListener listener);
};

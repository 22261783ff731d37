/*
 * Interface that returns advert objects for a route and notifies the registered
 * AdvertRouteListeners. It accepts a route polyline with a metadata string, a position along that
 * route, a reset and an exclusive lock state.
 */
package com.yandex.advertkit.advert;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;

import java.util.List;

public interface BillboardRouteManager {
    List<GeoObject> getAdvertObjects();

    void addListener(AdvertRouteListener listener);

    void removeListener(AdvertRouteListener listener);

    void setRoute(Polyline polyline, String objectMeta);
    void resetRoute();
    void setRoutePosition(PolylinePosition routePosition);

    void setExclusiveLockState(ExclusiveLockState state);
}

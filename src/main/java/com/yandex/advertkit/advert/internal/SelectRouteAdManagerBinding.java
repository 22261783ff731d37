/*
 * Implements SelectRouteAdManager with a single native request method on the held NativeObject.
 * Java adds no validation or defaults.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.SelectRouteAdManager;
import com.yandex.advertkit.advert.SelectRouteAdSession;
import com.yandex.runtime.NativeObject;

public class SelectRouteAdManagerBinding implements SelectRouteAdManager
{
    private final NativeObject nativeObject;

    public SelectRouteAdManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The route id parameter is named routeIdToExclude here and routeId in the interface; only the
     * position in the argument list binds them. routeIndex and bannersCount cross as Java ints.
     */
    public native SelectRouteAdSession requestAd(com.yandex.mapkit.geometry.Polyline route, com.yandex.mapkit.geometry.Point position, com.yandex.mapkit.geometry.Point from, int routeIndex, int bannersCount, java.util.List<String> bobrTags, String routeIdToExclude, ExclusiveLockState exclusiveLockState, SelectRouteAdSession.SelectRouteAdListener listener);
}

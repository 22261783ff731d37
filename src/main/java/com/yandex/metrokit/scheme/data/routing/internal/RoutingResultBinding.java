/*
 * Implements RoutingResult over a native handle, reading the main, additional and unprocessed
 * route lists natively on each call without caching them in Java.
 */
package com.yandex.metrokit.scheme.data.routing.internal;

import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RoutingResult;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class RoutingResultBinding implements RoutingResult {
    private final NativeObject nativeObject;

    public RoutingResultBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native List<Route> getMain();

    @Override
    public native List<Route> getAdditional();

    @Override
    public native List<Route> getUnprocessed();
}

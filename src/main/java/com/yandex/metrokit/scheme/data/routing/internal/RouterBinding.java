/*
 * Implements Router over a native handle; isValid and buildRoute both run natively on each call,
 * and buildRoute hands the RoutingRequest to the native side.
 */
package com.yandex.metrokit.scheme.data.routing.internal;

import com.yandex.metrokit.scheme.data.routing.Router;
import com.yandex.metrokit.scheme.data.routing.RoutingRequest;
import com.yandex.metrokit.scheme.data.routing.RoutingResult;
import com.yandex.runtime.NativeObject;

public class RouterBinding implements Router {
    private final NativeObject nativeObject;

    public RouterBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native RoutingResult buildRoute(RoutingRequest routingRequest);
}

/*
 * Implements RouteDetails over a native handle: the route, its sections and its alerts are each
 * read from the native side on every call, with nothing cached in Java.
 */
package com.yandex.metrokit.scheme.data.routing.internal;

import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.data.routing.Route;
import com.yandex.metrokit.scheme.data.routing.RouteDetails;
import com.yandex.metrokit.scheme.data.routing.RouteSection;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class RouteDetailsBinding implements RouteDetails {
    private final NativeObject nativeObject;

    public RouteDetailsBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native Route getRoute();

    @Override
    public native List<RouteSection> getSections();

    @Override
    public native List<Alert> getAlerts();
}

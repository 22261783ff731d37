/*
 * Declares routing from a RoutingRequest to a RoutingResult, with a validity check.
 */
package com.yandex.metrokit.scheme.data.routing;

public interface Router {
    public RoutingResult buildRoute(RoutingRequest routingRequest);

    public boolean isValid();
}

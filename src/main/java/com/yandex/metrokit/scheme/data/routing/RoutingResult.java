/*
 * Exposes the three route lists of a routing result: main, additional and unprocessed.
 */
package com.yandex.metrokit.scheme.data.routing;

import java.util.List;

public interface RoutingResult {
    public List<Route> getMain();

    public List<Route> getAdditional();

    public List<Route> getUnprocessed();
}

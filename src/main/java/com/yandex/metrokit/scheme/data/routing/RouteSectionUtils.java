/*
 * Exposes one native static call mapping route sections to a list of points.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

public class RouteSectionUtils {
    public static native List<Point> getStationsPoint(List<RouteSection> sections);
}

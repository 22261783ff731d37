/*
 * Static helpers, all of them native methods. They take map geometry (points, polylines, polyline
 * positions, polygons) or a list of floats, and return a point, a boolean or an index.
 */
package com.yandex.advertkit.advert;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.PolylinePosition;

import java.util.List;

public class AdvertUtils {
    public static native Point closestPoint(Point position, Polyline polyline);
    public static native boolean isPointInFront(Point point, Polyline polyline, PolylinePosition polylinePosition);
    public static native int indexOfBestItem(List<Float> positions);
    public static native boolean isPointInsidePolygon(Point point, Polygon polygon);
}

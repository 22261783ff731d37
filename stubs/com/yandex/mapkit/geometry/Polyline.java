// Stand-in for the maker's map SDK (not available): a line through points.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Polyline implements Serializable {
    private List<Point> points;

    public Polyline() {
    }

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }

    @Override
    public void serialize(Archive archive) {
        points = archive.add(points, false, new ClassHandler<>(Point.class));
    }
}

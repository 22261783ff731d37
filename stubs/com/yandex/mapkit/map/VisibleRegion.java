// Stand-in for the maker's map SDK (not available): the four corners of the visible map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class VisibleRegion implements Serializable {
    private Point topLeft;
    private Point topRight;
    private Point bottomLeft;
    private Point bottomRight;

    public VisibleRegion() {
    }

    public VisibleRegion(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getTopRight() {
        return topRight;
    }

    public Point getBottomLeft() {
        return bottomLeft;
    }

    public Point getBottomRight() {
        return bottomRight;
    }

    @Override
    public void serialize(Archive archive) {
        topLeft = archive.add(topLeft, false, Point.class);
        topRight = archive.add(topRight, false, Point.class);
        bottomLeft = archive.add(bottomLeft, false, Point.class);
        bottomRight = archive.add(bottomRight, false, Point.class);
    }
}

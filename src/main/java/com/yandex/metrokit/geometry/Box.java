/*
 * Serializable box made of two Point corners, min and max, that is exchanged through a runtime
 * Archive.
 */
package com.yandex.metrokit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Box implements Serializable {

    private Point min;
    private Point max;

    /**
     * Both corners are required; passing null for either one throws IllegalArgumentException
     * naming that field.
     */
    public Box(Point min, Point max) {
        if (min == null) {
            throw new IllegalArgumentException("Required field \"min\" cannot be null");
        }
        if (max == null) {
            throw new IllegalArgumentException("Required field \"max\" cannot be null");
        }
        this.min = min;
        this.max = max;
    }

    public Point getMax()
    {
        return max;
    }

    public Point getMin()
    {
        return min;
    }

    public Box()
    {
    }

    @Override
    public void serialize(Archive archive) {
        // Each field takes the value that archive.add returns, so one method serves for writing a
        // Box and for filling one made with the no-argument constructor.
        min = archive.add(min, false, Point.class);
        max = archive.add(max, false, Point.class);
    }
}

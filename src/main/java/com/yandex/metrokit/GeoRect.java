/*
 * Serializable rectangle stored as a center point plus a delta point, not as two corners.
 * Serialize handles center first and then delta, reassigning each field from the archive's result.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

// Geo rectangle, specified by center and delta values.
public class GeoRect implements Serializable
{
    // Rectangle center.
    private GeoPoint center;

    public GeoPoint getCenter()
    {
        return center;
    }

    // Delta values along X and Y axes.
    private GeoPoint delta;

    public GeoPoint getDelta()
    {
        return delta;
    }


    public GeoRect()
    {
    }

    /**
     * Only null is rejected; a delta with zero or negative components is stored as given.
     */
    public GeoRect(
        GeoPoint center,
        GeoPoint delta)
    {

        if (center == null) {
            throw new IllegalArgumentException("Required field \"center\" cannot be null");
        }

        if (delta == null) {
            throw new IllegalArgumentException("Required field \"delta\" cannot be null");
        }

        this.center = center;
        this.delta = delta;
    }

    @Override
    public void serialize(Archive archive)
    {
        // The class token tells the archive which Serializable type to build for this field when
        // reading.
        center = (GeoPoint)archive.add(center, false, GeoPoint.class);
        delta = (GeoPoint)archive.add(delta, false, GeoPoint.class);
    }


}

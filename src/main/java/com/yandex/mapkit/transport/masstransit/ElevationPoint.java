/*
 * Stores an elevation value with a confidence flag and moves both through the runtime archive.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ElevationPoint implements Serializable {
    private float elevation;
    private boolean confident;

    public ElevationPoint(float elevation, boolean confident) {
        this.elevation = elevation;
        this.confident = confident;
    }

    /**
     * Confidence defaults to true here and in the one-argument constructor; only the two-argument
     * constructor can set it false.
     */
    public ElevationPoint() {
        this.confident = true;
    }

    public ElevationPoint(float elevation) {
        this.confident = true;
        this.elevation = elevation;
    }

    public boolean getConfident() {
        return confident;
    }

    public float getElevation() {
        return elevation;
    }

    @Override
    public void serialize(Archive archive) {
        // Elevation is handled before confidence, for both reading and writing.
        elevation = archive.add(elevation);
        confident = archive.add(confident);
    }
}

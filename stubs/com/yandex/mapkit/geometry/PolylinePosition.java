// Stand-in for the maker's map SDK (not available): a place on a polyline (segment, fraction).
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PolylinePosition implements Serializable {
    private int segmentIndex;
    private double segmentPosition;

    public PolylinePosition() {
    }

    public PolylinePosition(int segmentIndex, double segmentPosition) {
        this.segmentIndex = segmentIndex;
        this.segmentPosition = segmentPosition;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public double getSegmentPosition() {
        return segmentPosition;
    }

    @Override
    public void serialize(Archive archive) {
        segmentIndex = archive.add(segmentIndex);
        segmentPosition = archive.add(segmentPosition);
    }
}

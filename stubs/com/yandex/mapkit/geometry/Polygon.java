// Stand-in for the maker's map SDK (not available): an outer ring with holes.
package com.yandex.mapkit.geometry;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Polygon implements Serializable {
    private LinearRing outerRing;
    private List<LinearRing> innerRings;

    public Polygon() {
    }

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
        this.outerRing = outerRing;
        this.innerRings = innerRings;
    }

    public LinearRing getOuterRing() {
        return outerRing;
    }

    public List<LinearRing> getInnerRings() {
        return innerRings;
    }

    @Override
    public void serialize(Archive archive) {
        outerRing = archive.add(outerRing, false, LinearRing.class);
        innerRings = archive.add(innerRings, false, new ClassHandler<>(LinearRing.class));
    }
}

/*
 * Search parameters held purely in Java: a required visible region and an optional result limit,
 * set through chained setters or the constructor.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public final class SearchOptions implements Serializable {
    private VisibleRegion visibleRegion;
    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    /**
     * Rejects null as the constructor does, and returns this so calls can be chained.
     */
    public SearchOptions setVisibleRegion(VisibleRegion visibleRegion) {
        if (visibleRegion == null) {
            throw new IllegalArgumentException("Required field \"visibleRegion\" cannot be null");
        }
        this.visibleRegion = visibleRegion;
        return this;
    }

    private Integer limit;
    public Integer getLimit() {
        return limit;
    }

    /**
     * Null is accepted, leaving the limit unset.
     */
    public SearchOptions setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * One statement per field serves both directions: the archive's return value is assigned back,
     * with region required and limit optional.
     */
    public void serialize(Archive archive) {
        visibleRegion = archive.add((VisibleRegion)visibleRegion, false, VisibleRegion.class);
        limit = archive.add((Integer)limit, true);
    }

    public SearchOptions(
        VisibleRegion visibleRegion,
        Integer limit)
    {
        if (visibleRegion == null) {
            throw new IllegalArgumentException("Required field \"visibleRegion\" cannot be null");
        }
        this.visibleRegion = visibleRegion;
        this.limit = limit;
    }

    public SearchOptions() {}
}

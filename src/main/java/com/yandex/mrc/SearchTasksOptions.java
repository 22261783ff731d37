/*
 * Holds the parameters of a task search: a required visible region, an optional result count and
 * an optional user position. The setters return this, so calls chain, for example new
 * SearchTasksOptions().setVisibleRegion(region).setResults(10). serialize moves all three fields
 * through an archive in a fixed order.
 */
package com.yandex.mrc;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

public final class SearchTasksOptions implements com.yandex.runtime.bindings.Serializable {

    private VisibleRegion visibleRegion;
    /**
     * Boxed, so null is allowed and stands apart from any count such as 0.
     */
    private Integer results;
    private Point userPosition;

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    /**
     * Rejects null, so once set the region stays non-null through this setter.
     */
    public SearchTasksOptions setVisibleRegion(VisibleRegion visibleRegion) {
        if (visibleRegion == null) {
            throw new IllegalArgumentException("Required field \"visibleRegion\" cannot be null");
        }
        this.visibleRegion = visibleRegion;
        return this;
    }

    public Integer getResults() {
        return results;
    }

    /**
     * Accepts null, unlike setVisibleRegion.
     */
    public SearchTasksOptions setResults(Integer results) {
        this.results = results;
        return this;
    }

    public Point getUserPosition() {
        return userPosition;
    }

    public SearchTasksOptions setUserPosition(Point userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    @Override
    public void serialize(com.yandex.runtime.bindings.Archive archive) {
        // visibleRegion is passed false and the two nullable fields are passed true, matching
        // which fields the setters and constructor let be null. Each result is assigned back, so
        // the same method serves reading and writing, and the order visibleRegion, results,
        // userPosition must stay the same on both sides.
        visibleRegion = archive.add(visibleRegion, false, VisibleRegion.class);
        results = archive.add(results, true);
        userPosition = archive.add(userPosition, true, Point.class);
    }


    public SearchTasksOptions(
        VisibleRegion visibleRegion,
        Integer results,
        Point userPosition) {
        // Only visibleRegion is checked; results and userPosition may be null.
        if (visibleRegion == null) {
            throw new IllegalArgumentException("Required field \"visibleRegion\" cannot be null");
        }
        this.visibleRegion = visibleRegion;
        this.results = results;
        this.userPosition = userPosition;
    }


    /**
     * Leaves every field null, so getVisibleRegion returns null until setVisibleRegion is called.
     */
    public SearchTasksOptions() {

    }

}

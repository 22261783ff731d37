/*
 * Plain Java value holding ride statistics: a ride count, a duration and a distance as localized
 * values, and two photo counts that may be null. No native object is involved; the getters return
 * the fields directly, and serialize moves all five through the archive.
 */
package com.yandex.mrc;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RidesStat implements Serializable {

    /**
     * No argument is checked; any of the four object parameters may be null.
     */
    public RidesStat(
        int ridesCount,
        LocalizedValue totalDuration,
        LocalizedValue totalDistance,
        Integer totalPhotosCount,
        Integer totalPublishedPhotosCount)
    {
        this.ridesCount = ridesCount;
        this.totalDuration = totalDuration;
        this.totalDistance = totalDistance;
        this.totalPhotosCount = totalPhotosCount;
        this.totalPublishedPhotosCount = totalPublishedPhotosCount;
    }

    public RidesStat() {
    }

    private int ridesCount;

    public int getRidesCount() {
        return ridesCount;
    }

    private LocalizedValue totalDuration;

    public LocalizedValue getTotalDuration() {
        return totalDuration;
    }

    private LocalizedValue totalDistance;

    public LocalizedValue getTotalDistance() {
        return totalDistance;
    }

    private Integer totalPhotosCount;

    public Integer getTotalPhotosCount() {
        return totalPhotosCount;
    }

    private Integer totalPublishedPhotosCount;

    public Integer getTotalPublishedPhotosCount() {
        return totalPublishedPhotosCount;
    }

    public void serialize(Archive archive) {
        // One call sequence serves both reading and writing, with no isReader branch; each result
        // is assigned back, so a reading archive fills the fields in this order.
        ridesCount = archive.add(ridesCount);
        totalDuration = archive.add(totalDuration, true, LocalizedValue.class);
        totalDistance = archive.add(totalDistance, true, LocalizedValue.class);
        totalPhotosCount = archive.add(totalPhotosCount, true);
        totalPublishedPhotosCount = archive.add(totalPublishedPhotosCount, true);
    }
}

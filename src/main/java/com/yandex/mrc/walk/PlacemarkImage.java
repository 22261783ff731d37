/*
 * Plain Java holder for one captured image with its capture time and shooting point; unlike
 * PlacemarkData it has no native object behind it.
 */
package com.yandex.mrc.walk;

import com.yandex.mapkit.GeoPhoto;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PlacemarkImage implements Serializable {
    public PlacemarkImage(long takenAt, /* @notnull */ byte[] image, /* @notnull */ GeoPhoto.ShootingPoint shootingPoint) {
        if (image == null) {
            throw new IllegalArgumentException("Required field \"image\" cannot be null");
        }
        if (shootingPoint == null) {
            throw new IllegalArgumentException("Required field \"shootingPoint\" cannot be null");
        }
        this.takenAt = takenAt;
        this.image = image;
        this.shootingPoint = shootingPoint;
    }

    public PlacemarkImage() {
    }

    private long takenAt;

    private byte[] image;

    private GeoPhoto.ShootingPoint shootingPoint;

    public byte[] getImage() {
        return image;
    }

    public GeoPhoto.ShootingPoint getShootingPoint() {
        return shootingPoint;
    }

    public long getTakenAt() {
        return takenAt;
    }

    @Override
    public void serialize(Archive archive) {
        // Each add result is assigned back, so one sequence of calls serves both reading and
        // writing; the order takenAt, image, shootingPoint must stay fixed.
        this.takenAt = archive.add(this.takenAt);
        this.image = archive.add(this.image, false);
        this.shootingPoint = archive.add(this.shootingPoint, false, GeoPhoto.ShootingPoint.class);
    }
}

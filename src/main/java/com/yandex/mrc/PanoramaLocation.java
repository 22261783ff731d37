/*
 * Holds a panorama's point, heading and accuracy; point is required, while heading and accuracy
 * are Float and may be null. Each synchronized getter fetches its value from native code once and
 * caches it behind a flag. The public constructor and the reading branch of serialize instead fill
 * all three values at once and create the native object through init.
 */
package com.yandex.mrc;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Short location info about panorama.
 */
public class PanoramaLocation implements Serializable {
    private boolean point__is_initialized = false;
    private boolean heading__is_initialized = false;
    private boolean accuracy__is_initialized = false;
    private NativeObject nativeObject;
    private Point point;
    private Float heading;
    private Float accuracy;

    public PanoramaLocation() {
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::PanoramaLocation";
    }

    /**
     * Location accuracy.
     * @return accuracy.
     */
    public synchronized Float getAccuracy() {
        // Float, so a missing accuracy stays null; that null is cached like any other value, and
        // native code is not asked again.
        if (!accuracy__is_initialized) {
            accuracy = getAccuracy__Native();
            accuracy__is_initialized = true;
        }
        return accuracy;
    }
    private native Float getAccuracy__Native();

    /**
     * Location heading.
     * @return heading.
     */
    public synchronized Float getHeading() {
        if (!heading__is_initialized) {
            heading = getHeading__Native();
            heading__is_initialized = true;
        }
        return heading;
    }
    private native Float getHeading__Native();

    /**
     * Location point.
     * @return point.
     */
    public synchronized Point getPoint() {
        if (!point__is_initialized) {
            point = getPoint__Native();
            point__is_initialized = true;
        }
        return point;
    }
    private native Point getPoint__Native();
    @Override
    public void serialize(Archive archive) {
        // Reads point with the flag false and the two Floats with true, matching the constructor,
        // which rejects only a null point; the writing branch keeps the same order.
        if (archive.isReader()) {
            point = archive.add(point, false, Point.class);
            point__is_initialized = true;
            heading = archive.add(heading, true);
            heading__is_initialized = true;
            accuracy = archive.add(accuracy, true);
            accuracy__is_initialized = true;
            // Creates the native object only after all three values are read and their flags are
            // set.
            nativeObject = this.init(
                point,
                heading,
                accuracy
            );
        }
        else {
            archive.add(this.getPoint(), false, Point.class);
            archive.add(this.getHeading(), true);
            archive.add(this.getAccuracy(), true);
        }
    }
    private native NativeObject init(
        Point point,
        Float heading,
        Float accuracy
    );

    public PanoramaLocation(
            Point point,
            Float heading,
            Float accuracy
    ) {
        // heading and accuracy may be null and are passed to init and cached as given.
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }
        nativeObject = this.init(
            point,
            heading,
            accuracy);
        this.point = point;
        this.point__is_initialized = true;
        this.heading = heading;
        this.heading__is_initialized = true;
        this.accuracy = accuracy;
        this.accuracy__is_initialized = true;
    }
    /**
     * Holds only the handle, so point, heading and accuracy are all fetched lazily.
     */
    private PanoramaLocation(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}

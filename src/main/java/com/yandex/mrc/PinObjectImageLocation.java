/*
 * Holds a point with an optional heading and accuracy, also held in a native object built by init.
 * The public constructor and the reader branch of serialize build that native object from Java
 * values and set every cache flag. The private constructor wraps an existing native object and
 * leaves the flags clear, so each getter fetches its value from native code on its first call and
 * caches it. serialize writes through the getters, so a value still held only natively is fetched
 * before it is written.
 */
package com.yandex.mrc;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PinObjectImageLocation implements Serializable {

    private PinObjectImageLocation(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        Point point,
        Float heading,
        Float accuracy);

    public PinObjectImageLocation(
        Point point,
        Float heading,
        Float accuracy)
    {
        // Only point is required; heading and accuracy may be null and are passed to init as they
        // are.
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }

        nativeObject = init(
            point,
            heading,
            accuracy);

        // Caching the same values here with their flags set means the getters never need to call
        // into native code for them.
        this.point = point;
        point__is_initialized = true;
        this.heading = heading;
        heading__is_initialized = true;
        this.accuracy = accuracy;
        accuracy__is_initialized = true;
    }

    public PinObjectImageLocation() {
    }

    private native Point getPoint__Native();
    private boolean point__is_initialized;
    private Point point;

    /**
     * Synchronized so the flag check and the native fetch happen together under the instance lock;
     * once the flag is set the cached value is returned, null included.
     */
    public synchronized Point getPoint() {
        if (!point__is_initialized) {
            point = getPoint__Native();
            point__is_initialized = true;
        }
        return point;
    }

    private native Float getHeading__Native();
    private boolean heading__is_initialized;
    private Float heading;

    public synchronized Float getHeading() {
        if (!heading__is_initialized) {
            heading = getHeading__Native();
            heading__is_initialized = true;
        }
        return heading;
    }

    private native Float getAccuracy__Native();
    private boolean accuracy__is_initialized;
    private Float accuracy;

    public synchronized Float getAccuracy() {
        if (!accuracy__is_initialized) {
            accuracy = getAccuracy__Native();
            accuracy__is_initialized = true;
        }
        return accuracy;
    }

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Fields are read in the same order and with the same boolean as in the writer branch
            // below; false is given only for point, the one field the constructor rejects as null.
            point = archive.<Point>add(point, false, Point.class);
            point__is_initialized = true;
            heading = archive.<Float>add(heading, true);
            heading__is_initialized = true;
            accuracy = archive.<Float>add(accuracy, true);
            accuracy__is_initialized = true;

            nativeObject = init(
                point,
                heading,
                accuracy);
        } else {
            archive.<Point>add(
                getPoint(),
                false, Point.class);
            archive.<Float>add(
                getHeading(),
                true);
            archive.<Float>add(
                getAccuracy(),
                true);
        }
    }

    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mrc::PinObjectImageLocation";
    }
}

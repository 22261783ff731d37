package com.yandex.mapkit.styling;

import android.graphics.PointF;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.PointHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/** Linear function with a range of input values and corresponding output values.
 * 
 *  Points are defined with {@link android.graphics.PointF}. `x` value
 *  in PointF is a zoom value and `y` is a function value. So PointF(10.0, 3.0) means that
 *  the function value will be 3.0 at zoom 10.0.
 */
public class LinearZoomFunctionPoints implements Serializable {
    private NativeObject nativeObject;

    private List<PointF> points;
    private boolean points__is_initialized;

    private native List<PointF> getPoints__Native();
    /**
 *  points Points to be shown on a zoom line
 */
    public synchronized List<PointF> getPoints() {
        // The first call fetches the points from the native object. Later calls return the cached
        // list under the lock.
        if (!points__is_initialized) {
            points = getPoints__Native();
            points__is_initialized = true;
        }
        return points;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            points = archive.add(
                points,
                false,
                new PointHandler());
            points__is_initialized = true;
            // This runs only after the points are read, since the native object is built from
            // them.
            nativeObject = init(
                points);
        } else {
            // Going through the getter fetches points held only natively before writing.
            archive.add(
                getPoints(),
                false,
                new PointHandler());
        }
    }

    /**
     * The native object stays unset until serialize reads from an archive.
     */
    public LinearZoomFunctionPoints()
    {
        points__is_initialized = false;

    }

    public LinearZoomFunctionPoints(
        List<PointF> points
        ) {
        // A null is rejected before init, so it never reaches the native side.
        if (points == null) {
            throw new IllegalArgumentException("Required field \"points\" cannot be null");
        }
        nativeObject = init(
            points);
        this.points = points;
        points__is_initialized = true;
    }

    private LinearZoomFunctionPoints(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        List<PointF> points
        );

    public static String getNativeName() {
        return "yandex::maps::mapkit::styling::LinearZoomFunctionPoints";
    }
}

/*
 * Describes one lane in a driving annotation: whether it is annotated, its lane kind and a
 * placement, all backed by a native object. Each field has an is_initialized flag. The public
 * constructor and the reading side of serialize set the fields directly. An instance built from a
 * native handle pulls each field from native code on its first getter call and caches it. The
 * writing side of serialize goes through the getters, so fields not yet fetched are loaded before
 * they are written.
 */
package com.yandex.mapkit.directions.driving;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AnnotationLane implements Serializable
{
    private NativeObject nativeObject;

    private boolean annotated;
    /**
     * Each __is_initialized flag tells whether the field beside it is valid; false means its
     * getter must still fetch it from native code.
     */
    private boolean annotated__is_initialized = false;
    private LaneKind laneKind;
    private boolean laneKind__is_initialized = false;
    private AnnotationLanePlacement placement;
    private boolean placement__is_initialized = false;
    public AnnotationLane() {}

    public AnnotationLane(
            boolean annotated,
            LaneKind laneKind,
            AnnotationLanePlacement placement)
    {
        // Only laneKind is null-checked, and placement goes to init as given, null included.
        if (laneKind == null) {
            throw new IllegalArgumentException("Required field \"laneKind\" cannot be null");
        }
        nativeObject = init(annotated, laneKind, placement);
        this.annotated = annotated;
        annotated__is_initialized = true;
        this.laneKind = laneKind;
        laneKind__is_initialized = true;
        this.placement = placement;
        placement__is_initialized = true;
    }

    /**
     * Stores only the handle and leaves all three flags false, so each getter calls native code
     * exactly once.
     */
    private AnnotationLane(final NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    private native boolean getAnnotated__Native();
    /**
     * Synchronized so the check, native fetch and flag update cannot interleave; the three getters
     * share the instance lock.
     */
    public synchronized boolean getAnnotated()
    {
        if (!annotated__is_initialized) {
            annotated = getAnnotated__Native();
            annotated__is_initialized = true;
        }
        return annotated;
    }

    private native LaneKind getLaneKind__Native();
    public synchronized LaneKind getLaneKind()
    {
        if (!laneKind__is_initialized) {
            laneKind = getLaneKind__Native();
            laneKind__is_initialized = true;
        }
        return laneKind;
    }

    private native AnnotationLanePlacement getPlacement__Native();
    public synchronized AnnotationLanePlacement getPlacement()
    {
        if (!placement__is_initialized) {
            placement = getPlacement__Native();
            placement__is_initialized = true;
        }
        return placement;
    }

    public static String getNativeName() { return "yandex::maps::mapkit::directions::driving::AnnotationLane"; }

    private native NativeObject init(
        boolean annotated,
        LaneKind laneKind,
        AnnotationLanePlacement placement);

    @Override public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            // The read order here (annotated, laneKind, placement) must match the writer branch
            // below.
            annotated = archive.add(
                annotated);
            annotated__is_initialized = true;
            // laneKind passes false and placement passes true, the same flags the writer branch
            // uses for each.
            laneKind = archive.add(
                laneKind, false, LaneKind.class);
            laneKind__is_initialized = true;
            placement = archive.add(
                placement, true, AnnotationLanePlacement.class);
            placement__is_initialized = true;
            // A fresh native object is built only after all three values have been read and
            // flagged.
            nativeObject = init(
                annotated, laneKind, placement);
        } else {
            // Getters rather than fields are written, so values still held only natively are
            // fetched first.
            archive.add(getAnnotated());
            archive.add(getLaneKind(), false, LaneKind.class);
            archive.add(getPlacement(), true, AnnotationLanePlacement.class);
        }
    }
}

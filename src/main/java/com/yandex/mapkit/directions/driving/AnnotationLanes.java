/*
 * Holds a non-null list of annotation lanes mirrored by a native object. The list is either given
 * to the constructor, which builds the native side through init, or fetched once from native code
 * on the first getLanes call when only a handle exists. serialize either reads the list and
 * rebuilds the native object, or writes the list obtained through getLanes.
 */
package com.yandex.mapkit.directions.driving;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class AnnotationLanes implements Serializable
{
    private NativeObject nativeObject;

    private List<AnnotationLane> lanes;
    /**
     * Stays false until lanes is set by the constructor, by serialize, or by the first native
     * fetch.
     */
    private boolean lanes__is_initialized = false;
    public AnnotationLanes() {}

    public AnnotationLanes(List<AnnotationLane> lanes)
    {
        if (lanes == null) {
            throw new IllegalArgumentException("Required field \"lanes\" cannot be null");
        }
        nativeObject = init(lanes);
        this.lanes = lanes;
        lanes__is_initialized = true;
    }

    private AnnotationLanes(final NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    private native List<AnnotationLane> getLanes__Native();
    public synchronized List<AnnotationLane> getLanes()
    {
        if (!lanes__is_initialized) {
            lanes = getLanes__Native();
            lanes__is_initialized = true;
        }
        return lanes;
    }

    public static String getNativeName() { return "yandex::maps::mapkit::directions::driving::AnnotationLanes"; }

    private native NativeObject init(List<AnnotationLane> lanes);

    @Override public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            lanes = HashHelper.readList(AnnotationLane.class,archive, lanes, false);
            lanes__is_initialized = true;
            // init follows the read, so the native object reflects the newly read list.
            nativeObject = init(lanes);
        } else {
            HashHelper.writeList(AnnotationLane.class,archive, getLanes(), false);
        }
    }
}

/*
 * Holds a task's id, name, bounding box, geometry list, distance and duration, mirrored by a
 * native object stored in nativeObject. Each field is cached behind an __is_initialized flag, and
 * its getter calls the native accessor only on the first use. The public constructor requires all
 * six values to be non-null and creates the native object through init. serialize either reads the
 * six fields and rebuilds the native object, or writes them through the getters.
 */
package com.yandex.mrc.indoor;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * All six fields are required, unlike IndoorPathData, where distance and duration may be null.
 */
public class Task implements Serializable {
    private boolean id__is_initialized = false;
    private String id;
    private boolean name__is_initialized = false;
    private String name;
    private boolean bbox__is_initialized = false;
    private BoundingBox bbox;
    private boolean geometry__is_initialized = false;
    private List<Geometry> geometry;
    private boolean distance__is_initialized = false;
    private LocalizedValue distance;
    private boolean duration__is_initialized = false;
    private LocalizedValue duration;

    public Task() {}

    /**
     * The flag is set after the native call whatever it returns, so each later call hands back the
     * same cached box.
     */
    public synchronized BoundingBox getBbox() {
        if (!bbox__is_initialized) {
            bbox = getBbox__Native();
            bbox__is_initialized = true;
        }

        return bbox;
    }
    private native BoundingBox getBbox__Native();

    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            distance = getDistance__Native();
            distance__is_initialized = true;
        }

        return distance;
    }
    private native LocalizedValue getDistance__Native();

    public synchronized LocalizedValue getDuration() {
        if (!duration__is_initialized) {
            duration = getDuration__Native();
            duration__is_initialized = true;
        }

        return duration;
    }
    private native LocalizedValue getDuration__Native();

    /**
     * The list reference stored on the first call is returned on every later call, so callers
     * share one instance.
     */
    public synchronized List<Geometry> getGeometry() {
        if (!geometry__is_initialized) {
            geometry = getGeometry__Native();
            geometry__is_initialized = true;
        }

        return geometry;
    }
    private native List<Geometry> getGeometry__Native();

    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }

        return id;
    }
    private native String getId__Native();

    public synchronized String getName() {
        if (!name__is_initialized) {
            name = getName__Native();
            name__is_initialized = true;
        }

        return name;
    }
    private native String getName__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::Task";
    }

    @Override
    public void serialize(Archive archive) {
        // Every field is passed false, including distance and duration, which matches the
        // constructor's non-null checks on all six. The read order is id, name, bbox, geometry,
        // distance, duration.
        if (archive.isReader()) {
            id = archive.add(id, false);
            id__is_initialized = true;
            name = archive.add(name, false);
            name__is_initialized = true;
            bbox = archive.add(bbox, false, BoundingBox.class);
            bbox__is_initialized = true;
            // The ClassHandler tells the archive which type to use for each element of the
            // geometry list.
            geometry = archive.add(geometry, false, new ClassHandler<Geometry>(Geometry.class));
            geometry__is_initialized = true;
            distance = archive.add(distance, false, LocalizedValue.class);
            distance__is_initialized = true;
            duration = archive.add(duration, false, LocalizedValue.class);
            duration__is_initialized = true;

            // init runs after all six fields are read and flagged, so the getters return the read
            // values rather than calling native accessors.
            nativeObject = init(id, name, bbox, geometry, distance, duration);
        } else {
            // The writer uses the same order as the reader. Calling the getters pulls any value
            // not yet fetched before it is written.
            archive.add(getId(), false);
            archive.add(getName(), false);
            archive.add(getBbox(), false, BoundingBox.class);
            archive.add(getGeometry(), false, new ClassHandler<Geometry>(Geometry.class));
            archive.add(getDistance(), false, LocalizedValue.class);
            archive.add(getDuration(), false, LocalizedValue.class);
        }
    }

    /**
     * The checks run in parameter order, and the first null found is the one the exception names.
     * For example, if both name and distance are null, the message mentions name.
     */
    public Task(String id, String name, BoundingBox bbox, List<Geometry> geometry, LocalizedValue distance, LocalizedValue duration) {
        super();
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (bbox == null) {
            throw new IllegalArgumentException("Required field \"bbox\" cannot be null");
        }
        if (geometry == null) {
            throw new IllegalArgumentException("Required field \"geometry\" cannot be null");
        }
        if (distance == null) {
            throw new IllegalArgumentException("Required field \"distance\" cannot be null");
        }
        if (duration == null) {
            throw new IllegalArgumentException("Required field \"duration\" cannot be null");
        }

        // The native object is created only after all six checks pass. The fields and flags are
        // then set, so the getters on this instance never reach native code.
        nativeObject = init(id, name, bbox, geometry, distance, duration);

        this.id = id;
        id__is_initialized = true;
        this.name = name;
        name__is_initialized = true;
        this.bbox = bbox;
        bbox__is_initialized = true;
        this.geometry = geometry;
        geometry__is_initialized = true;
        this.distance = distance;
        distance__is_initialized = true;
        this.duration = duration;
        duration__is_initialized = true;
    }

    private native NativeObject init(String id, String name, BoundingBox bbox, List<Geometry> geometry, LocalizedValue distance, LocalizedValue duration);


    private NativeObject nativeObject;
    /**
     * Only nativeObject is set here, so all six fields are fetched lazily through their native
     * accessors.
     */
    private Task(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}

/*
 * Describes one task, with six values: id, name, bounding box, a list of geometries, and localized
 * distance and duration. A native object holds the values. Each of the six synchronized getters
 * calls its native accessor on the first call only and then returns the cached result, tracked by
 * a separate flag per field. The checked constructor validates all six values, builds the native
 * object and seeds every cache, so its getters never reach native code. The no-argument
 * constructor, the wrapping constructor and serialize leave the caches empty. serialize either
 * rebuilds the native object from an archive buffer or writes the buffer the native side saves.
 */
package com.yandex.mrc;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;

import java.util.List;

public class Task implements com.yandex.runtime.bindings.Serializable {
    /**
     * Each native accessor pairs with a flag, a cache field and a synchronized getter; the getter
     * is the only place the accessor is called.
     */
    private native String getId__Native();

    private boolean id__is_initialized;
    private String id;


    /**
     * For example, on an instance restored through serialize the first getId calls getId__Native
     * and stores the result; later calls return that stored string. On an instance built by the
     * checked constructor, getId returns the passed id directly.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            {
                // The flag is set even if the native call returns null, so a null id is cached and
                // not fetched again.
                id = getId__Native();
                id__is_initialized = true;
            }
        }
        return id;
    }

    private native String getName__Native();

    private boolean name__is_initialized;
    private String name;


    public synchronized String getName() {
        if (!name__is_initialized) {
            {
                name = getName__Native();
                name__is_initialized = true;
            }
        }
        return name;
    }

    private native BoundingBox getBbox__Native();

    private boolean bbox__is_initialized;
    private BoundingBox bbox;


    /**
     * Synchronizing the getter makes the check, the native fetch and the flag update one step, so
     * two threads cannot both fetch the box.
     */
    public synchronized BoundingBox getBbox() {
        if (!bbox__is_initialized) {
            {
                bbox = getBbox__Native();
                bbox__is_initialized = true;
            }
        }
        return bbox;
    }

    private native List<Geometry> getGeometry__Native();

    private boolean geometry__is_initialized;
    private List<Geometry> geometry;


    /**
     * Returns the cached list object itself, the same one passed to the constructor on a checked
     * instance.
     */
    public synchronized List<Geometry> getGeometry() {
        if (!geometry__is_initialized) {
            {
                geometry = getGeometry__Native();
                geometry__is_initialized = true;
            }
        }
        return geometry;
    }

    private native LocalizedValue getDistance__Native();

    private boolean distance__is_initialized;
    private LocalizedValue distance;


    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            {
                distance = getDistance__Native();
                distance__is_initialized = true;
            }
        }
        return distance;
    }

    private native LocalizedValue getDuration__Native();

    private boolean duration__is_initialized;
    private LocalizedValue duration;


    public synchronized LocalizedValue getDuration() {
        if (!duration__is_initialized) {
            {
                duration = getDuration__Native();
                duration__is_initialized = true;
            }
        }
        return duration;
    }

    @Override
    public void serialize(com.yandex.runtime.bindings.Archive archive) {
        // On read, archive.add(null) returns the stored buffer and loadNative turns it into the
        // native object; on write, saveNative's buffer is added to the archive.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        }
        else {
            java.nio.ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    private static native com.yandex.runtime.NativeObject loadNative(java.nio.ByteBuffer buffer);

    private native java.nio.ByteBuffer saveNative();


    public Task(
        String id,
        String name,
        BoundingBox bbox,
        List<Geometry> geometry,
        LocalizedValue distance,
        LocalizedValue duration) {
        // Fields are checked in declaration order, so if both name and bbox are null the thrown
        // message names name.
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
        // init is reached only after all six checks pass, so native code never receives a null
        // value.
        nativeObject = init(
            id,
            name,
            bbox,
            geometry,
            distance,
            duration
        );
        // Seeding each cache and raising its flag here makes all six getters return these same
        // objects without native calls.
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


    /**
     * All six flags start false, so every getter fetches from native code on its first call.
     */
    public Task() {
        id__is_initialized = false;
        name__is_initialized = false;
        bbox__is_initialized = false;
        geometry__is_initialized = false;
        distance__is_initialized = false;
        duration__is_initialized = false;
    }


    private native com.yandex.runtime.NativeObject init(
        String id,
        String name,
        BoundingBox bbox,
        List<Geometry> geometry,
        LocalizedValue distance,
        LocalizedValue duration
    );

    public static String getNativeName() {
        return "yandex::maps::mrc::Task";
    }

    /**
     * Wraps an existing native object and leaves every flag false, so each field is read lazily
     * from that object.
     */
    private Task(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Native handle holding the six values, set by init, by loadNative during a read, or by the
     * wrapping constructor.
     */
    private com.yandex.runtime.NativeObject nativeObject;
}

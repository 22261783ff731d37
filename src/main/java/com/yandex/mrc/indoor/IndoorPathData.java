/*
 * Carries nine path fields: two identifiers, an optional duration and distance, an optional
 * status, reason and description, a bounding box and a list of geometries. A native object stored
 * in nativeObject mirrors these fields. Each getter caches its field behind an __is_initialized
 * flag and calls the native accessor only on first use. serialize either reads all nine fields in
 * a fixed order and rebuilds the native object through init, or writes them through the getters.
 * The public constructor rejects nulls only for id, levelId, bbox and geometry.
 */
package com.yandex.mrc.indoor;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * id, levelId, bbox and geometry are required to be non-null when passed to the constructor. The
 * other five fields may hold null.
 */
public class IndoorPathData implements BaseMetadata, Serializable {
    private boolean id__is_initialized = false;
    private String id;
    private boolean levelId__is_initialized = false;
    private String levelId;
    private boolean duration__is_initialized = false;
    private LocalizedValue duration;
    private boolean distance__is_initialized = false;
    private LocalizedValue distance;
    private boolean status__is_initialized = false;
    private IndoorPathStatus status;
    private boolean reason__is_initialized = false;
    private String reason;
    private boolean description__is_initialized = false;
    private String description;
    private boolean bbox__is_initialized = false;
    private BoundingBox bbox;
    private boolean geometry__is_initialized = false;
    private List<Geometry> geometry;

    public IndoorPathData() {}

    /**
     * Example: on an object built from a NativeObject, bbox__is_initialized starts false, so the
     * first call runs getBbox__Native, stores the box and sets the flag. Every later call returns
     * that stored box without crossing to native code.
     */
    public synchronized BoundingBox getBbox() {
        if (!bbox__is_initialized) {
            bbox = getBbox__Native();
            bbox__is_initialized = true;
        }

        return bbox;
    }
    private native BoundingBox getBbox__Native();

    public synchronized String getDescription() {
        if (!description__is_initialized) {
            description = getDescription__Native();
            description__is_initialized = true;
        }

        return description;
    }
    private native String getDescription__Native();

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
     * After the first call, the stored list reference is returned each time, so all callers see
     * the same instance.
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

    public synchronized String getLevelId() {
        if (!levelId__is_initialized) {
            levelId = getLevelId__Native();
            levelId__is_initialized = true;
        }

        return levelId;
    }
    private native String getLevelId__Native();

    public synchronized String getReason() {
        if (!reason__is_initialized) {
            reason = getReason__Native();
            reason__is_initialized = true;
        }

        return reason;
    }
    private native String getReason__Native();

    /**
     * This can be null when the object was built with a null status, because the constructor does
     * not check it.
     */
    public synchronized IndoorPathStatus getStatus() {
        if (!status__is_initialized) {
            status = getStatus__Native();
            status__is_initialized = true;
        }

        return status;
    }
    private native IndoorPathStatus getStatus__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::IndoorPathData";
    }

    @Override
    public void serialize(Archive archive) {
        // The read order is id, levelId, duration, distance, status, reason, description, bbox,
        // geometry. The writer branch uses the same order. Reordering either branch alone would
        // shift every later field.
        if (archive.isReader()) {
            id = archive.add(id, false);
            id__is_initialized = true;
            levelId = archive.add(levelId, false);
            levelId__is_initialized = true;
            // The second argument is true only for duration, distance, status, reason and
            // description. These are the five fields the constructor lets be null, and the other
            // four pass false.
            duration = archive.add(duration, true, LocalizedValue.class);
            duration__is_initialized = true;
            distance = archive.add(distance, true, LocalizedValue.class);
            distance__is_initialized = true;
            status = archive.add(status, true, IndoorPathStatus.class);
            status__is_initialized = true;
            reason = archive.add(reason, true);
            reason__is_initialized = true;
            description = archive.add(description, true);
            description__is_initialized = true;
            bbox = archive.add(bbox, false, BoundingBox.class);
            bbox__is_initialized = true;
            // A ClassHandler for Geometry is passed so the archive knows the element type of the
            // list.
            geometry = archive.add(geometry, false, new ClassHandler<Geometry>(Geometry.class));
            geometry__is_initialized = true;

            // init runs only after all nine fields are read, so the native object is built from
            // the complete set.
            nativeObject = init(id, levelId, duration, distance, status, reason, description, bbox, geometry);
        } else {
            // Each getter fetches its value if it has not been cached, so the writer works
            // whichever constructor built the object.
            archive.add(getId(), false);
            archive.add(getLevelId(), false);
            archive.add(getDuration(), true, LocalizedValue.class);
            archive.add(getDistance(), true, LocalizedValue.class);
            archive.add(getStatus(), true, IndoorPathStatus.class);
            archive.add(getReason(), true);
            archive.add(getDescription(), true);
            archive.add(getBbox(), false, BoundingBox.class);
            archive.add(getGeometry(), false, new ClassHandler<Geometry>(Geometry.class));
        }
    }

    /**
     * Four checks run before init. Passing null for duration, distance, status, reason or
     * description is accepted and forwarded to init unchanged.
     */
    public IndoorPathData(String id, String levelId, LocalizedValue duration, LocalizedValue distance, IndoorPathStatus status, String reason, String description, BoundingBox bbox, List<Geometry> geometry) {
        super();
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (levelId == null) {
            throw new IllegalArgumentException("Required field \"levelId\" cannot be null");
        }
        if (bbox == null) {
            throw new IllegalArgumentException("Required field \"bbox\" cannot be null");
        }
        if (geometry == null) {
            throw new IllegalArgumentException("Required field \"geometry\" cannot be null");
        }

        // The native object is created before the fields are assigned. Every flag is then set, so
        // no getter on this instance reaches native code.
        nativeObject = init(id, levelId, duration, distance, status, reason, description, bbox, geometry);

        this.id = id;
        id__is_initialized = true;
        this.levelId = levelId;
        levelId__is_initialized = true;
        this.duration = duration;
        duration__is_initialized = true;
        this.distance = distance;
        distance__is_initialized = true;
        this.status = status;
        status__is_initialized = true;
        this.reason = reason;
        reason__is_initialized = true;
        this.description = description;
        description__is_initialized = true;
        this.bbox = bbox;
        bbox__is_initialized = true;
        this.geometry = geometry;
        geometry__is_initialized = true;
    }

    private native NativeObject init(String id, String levelId, LocalizedValue duration, LocalizedValue distance, IndoorPathStatus status, String reason, String description, BoundingBox bbox, List<Geometry> geometry);


    private NativeObject nativeObject;
    /**
     * All nine flags stay false here, so every field is read lazily from this native object.
     */
    private IndoorPathData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}

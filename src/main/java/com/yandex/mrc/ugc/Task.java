/*
 * A serializable ugc task record with id, name, bounding box, geometry list, distance and
 * duration, backed by a native object. Each getter fetches its field from native code on the first
 * call, sets that field's flag and then returns the kept value, with the getters synchronized. The
 * public constructor rejects any null argument, creates the native object with init and marks all
 * six fields loaded. serialize reads all six fields in a fixed order and then calls init, or
 * writes them in the same order through the getters.
 */
package com.yandex.mrc.ugc;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Task 
        implements Serializable
{
    private boolean id__is_initialized = false;

    private String id; 

    @androidx.annotation.NonNull
    public synchronized String getId() {
        // For example, the first getId call runs getId__Native and sets the flag, and a second
        // call returns the same string without calling native code.
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    private boolean name__is_initialized = false;

    private String name; 

    @androidx.annotation.NonNull
    public synchronized String getName() {
        if (!name__is_initialized) {
            name = getName__Native();
            name__is_initialized = true;
        }
        return name;
    }

    private boolean bbox__is_initialized = false;

    private BoundingBox bbox; 

    @androidx.annotation.NonNull
    public synchronized BoundingBox getBbox() {
        if (!bbox__is_initialized) {
            bbox = getBbox__Native();
            bbox__is_initialized = true;
        }
        return bbox;
    }

    private boolean geometry__is_initialized = false;

    private List<Geometry> geometry; 

    /**
     * The list returned here is the kept reference itself, whether it came from native code or
     * from the constructor.
     */
    @androidx.annotation.NonNull
    public synchronized List<Geometry> getGeometry() {
        if (!geometry__is_initialized) {
            geometry = getGeometry__Native();
            geometry__is_initialized = true;
        }
        return geometry;
    }

    private boolean distance__is_initialized = false;

    private LocalizedValue distance; 

    @androidx.annotation.NonNull
    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            distance = getDistance__Native();
            distance__is_initialized = true;
        }
        return distance;
    }

    private boolean duration__is_initialized = false;

    private LocalizedValue duration; 

    @androidx.annotation.NonNull
    public synchronized LocalizedValue getDuration() {
        if (!duration__is_initialized) {
            duration = getDuration__Native();
            duration__is_initialized = true;
        }
        return duration;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Both branches handle the six fields in the same order, id through duration. Adding
            // or reordering a field means changing both branches alike, or reads would take the
            // wrong values.
            id = archive.add(id, false);
            id__is_initialized = true;

            name = archive.add(name, false);
            name__is_initialized = true;

            bbox = archive.add(bbox, false, BoundingBox.class);
            bbox__is_initialized = true;

            // A list of Geometry values needs a ClassHandler to say how to handle each element,
            // while the single values pass their class directly.
            geometry = archive.add(geometry, false, new ClassHandler(Geometry.class));
            geometry__is_initialized = true;

            distance = archive.add(distance, false, LocalizedValue.class);
            distance__is_initialized = true;

            duration = archive.add(duration, false, LocalizedValue.class);
            duration__is_initialized = true;

            // init needs all six values, so it runs only after the last read; an object from the
            // no-argument constructor gets its native object here.
            nativeObject = init(id,name,bbox,geometry,distance,duration);
        } else {
            archive.add(getId(), false);
            archive.add(getName(), false);
            archive.add(getBbox(), false, BoundingBox.class);
            archive.add(getGeometry(), false, new ClassHandler(Geometry.class));
            archive.add(getDistance(), false, LocalizedValue.class);
            archive.add(getDuration(), false, LocalizedValue.class);
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::ugc::Task";
    }

    public Task() {}

    public Task(
        @androidx.annotation.NonNull
        String _id,
        @androidx.annotation.NonNull
        String _name,
        @androidx.annotation.NonNull
        BoundingBox _bbox,
        @androidx.annotation.NonNull
        List<Geometry> _geometry,
        @androidx.annotation.NonNull
        LocalizedValue _distance,
        @androidx.annotation.NonNull
        LocalizedValue _duration)
    {
        // All six checks run before init, so any null argument throws IllegalArgumentException
        // naming that field, and no native object is created.
        if (_id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (_name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (_bbox == null) {
            throw new IllegalArgumentException("Required field \"bbox\" cannot be null");
        }
        if (_geometry == null) {
            throw new IllegalArgumentException("Required field \"geometry\" cannot be null");
        }
        if (_distance == null) {
            throw new IllegalArgumentException("Required field \"distance\" cannot be null");
        }
        if (_duration == null) {
            throw new IllegalArgumentException("Required field \"duration\" cannot be null");
        }

        // init is called before the Java fields are assigned. If it throws, no field is marked as
        // loaded.
        this.nativeObject = init(
            _id,
            _name,
            _bbox,
            _geometry,
            _distance,
            _duration);
        this.id = _id;
        this.id__is_initialized = true;
        this.name = _name;
        this.name__is_initialized = true;
        this.bbox = _bbox;
        this.bbox__is_initialized = true;
        this.geometry = _geometry;
        this.geometry__is_initialized = true;
        this.distance = _distance;
        this.distance__is_initialized = true;
        this.duration = _duration;
        this.duration__is_initialized = true;
    }

    private native NativeObject init(
        @androidx.annotation.NonNull
        String _id,
        @androidx.annotation.NonNull
        String _name,
        @androidx.annotation.NonNull
        BoundingBox _bbox,
        @androidx.annotation.NonNull
        List<Geometry> _geometry,
        @androidx.annotation.NonNull
        LocalizedValue _distance,
        @androidx.annotation.NonNull
        LocalizedValue _duration);


    /**
     * Wraps an existing native object; all six fields start unloaded and each getter fetches its
     * own field on demand.
     */
    private Task(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private NativeObject nativeObject;

    private native String getId__Native();
    private native String getName__Native();
    private native BoundingBox getBbox__Native();
    private native List<Geometry> getGeometry__Native();
    private native LocalizedValue getDistance__Native();
    private native LocalizedValue getDuration__Native();
}

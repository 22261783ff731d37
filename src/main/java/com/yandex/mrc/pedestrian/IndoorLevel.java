/*
 * Holds one level of an indoor plan (an id, a name and an optional geo object) mirrored by a
 * native object. Each synchronized getter caches its field behind its own flag, so the native side
 * is asked at most once per field. The public constructor and the archive reader fill every field
 * and set every flag at once. Native getters therefore run only for fields whose flag is still
 * false.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Structure that stores information about level of indoor plan
 */
public class IndoorLevel implements Serializable {
    /**
     * The flag guards the cache rather than a null check, so a null geo object returned by native
     * is kept and not fetched again.
     */
    public synchronized com.yandex.mapkit.GeoObject getGeoObject() {
        if (!geoObject__is_initialized) {
            geoObject = getGeoObject__Native();
            geoObject__is_initialized = true;
        }
        return geoObject;
    }

    private native com.yandex.mapkit.GeoObject getGeoObject__Native();

    private boolean geoObject__is_initialized = false;

    private com.yandex.mapkit.GeoObject geoObject;

    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    private native String getId__Native();

    private boolean id__is_initialized = false;

    private String id;

    public synchronized String getName() {
        if (!name__is_initialized) {
            name = getName__Native();
            name__is_initialized = true;
        }
        return name;
    }

    private native String getName__Native();

    private boolean name__is_initialized = false;

    private String name;

    /**
     * Reader and writer use the same order: id, name, geo object. The boolean passed per field is
     * true only for the geo object, the one field the constructor lets be null.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            id = archive.add((String)id, false);
            id__is_initialized = true;
            name = archive.add((String)name, false);
            name__is_initialized = true;
            geoObject = archive.add((com.yandex.mapkit.GeoObject)geoObject, true, com.yandex.mapkit.GeoObject.class);
            geoObject__is_initialized = true;
            // Builds a new native object from the values just read, replacing any previous handle.
            nativeObject = init(
                id,
                name,
                geoObject);
        }
        else {
            // Writing goes through the getters, so a field not yet loaded is fetched from native
            // before it is stored.
            archive.add((String)getId(), false);
            archive.add((String)getName(), false);
            archive.add((com.yandex.mapkit.GeoObject)getGeoObject(), true, com.yandex.mapkit.GeoObject.class);
        }
    }

    public IndoorLevel (
        String id,
        String name,
        com.yandex.mapkit.GeoObject geoObject)
    {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        // Native init is reached only after both null checks pass, and it runs before the Java
        // fields are assigned.
        nativeObject = init(
            id,
            name,
            geoObject);
        this.id = id;
        this.id__is_initialized = true;
        this.name = name;
        this.name__is_initialized = true;
        this.geoObject = geoObject;
        this.geoObject__is_initialized = true;
    }

    private native NativeObject init(
        String id,
        String name,
        com.yandex.mapkit.GeoObject geoObject);

    public IndoorLevel () {}

    private NativeObject nativeObject;

    private IndoorLevel(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public static String getNativeName() {
        return "yandex::maps::mrc::pedestrian::IndoorLevel";
    }
}

/*
 * Holds a named indoor plan and its list of levels, backed by a native object. Getters load each
 * field from native once and cache it behind a flag. The constructor and the archive reader set
 * both fields directly and create the native object from them.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * Structure that stores information about indoor plan
 */
public class IndoorPlan implements Serializable {
    public synchronized List<IndoorLevel> getLevels() {
        if (!levels__is_initialized) {
            levels = getLevels__Native();
            levels__is_initialized = true;
        }
        return levels;
    }

    private native List<IndoorLevel> getLevels__Native();

    private boolean levels__is_initialized = false;

    private List<IndoorLevel> levels;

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
     * Field order is name, then levels, in both directions. Both fields are marked required,
     * matching the constructor, which rejects null for either. Levels go through a class handler,
     * so each IndoorLevel serializes itself.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            name = archive.add((String)name, false);
            name__is_initialized = true;
            levels = archive.add(levels, false, new ClassHandler(IndoorLevel.class));
            levels__is_initialized = true;
            // Rebuilds the native object from the freshly read name and levels.
            nativeObject = init(
                name,
                levels);
        }
        else {
            archive.add((String)getName(), false);
            archive.add(getLevels(), false, new ClassHandler(IndoorLevel.class));
        }
    }

    public IndoorPlan (
        String name,
        List<IndoorLevel> levels)
    {
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (levels == null) {
            throw new IllegalArgumentException("Required field \"levels\" cannot be null");
        }
        // init is reached only when neither argument is null.
        nativeObject = init(
            name,
            levels);
        this.name = name;
        this.name__is_initialized = true;
        this.levels = levels;
        this.levels__is_initialized = true;
    }

    private native NativeObject init(
        String name,
        List<IndoorLevel> levels);

    /**
     * Leaves no native handle and every flag false until serialize reads an archive into it.
     */
    public IndoorPlan () {}

    private NativeObject nativeObject;

    private IndoorPlan(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public static String getNativeName() {
        return "yandex::maps::mrc::pedestrian::IndoorPlan";
    }
}

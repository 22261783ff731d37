/*
 * Holds a memory-usage snapshot made of tile figures, resource figures and a total, backed by a
 * native object. Each value is fetched lazily from native code once and then cached behind a
 * per-field flag. The public constructor can set all three values directly instead, and reading an
 * Archive fills all three and then builds a new native object from them.
 */
package com.yandex.mapkit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MemoryUsage implements Serializable {

    private NativeObject nativeObject;

    /**
     * Each value has a paired flag, so a cached value, even 0 or null, is told apart from one not
     * yet fetched.
     */
    private boolean tiles__is_initialized;
    private TilesMemoryUsage tiles;
    private boolean resources__is_initialized;
    private ResourcesMemoryUsage resources;
    private boolean total__is_initialized;
    private long total;

    public MemoryUsage() {
        this.tiles__is_initialized = false;
        this.resources__is_initialized = false;
        this.total__is_initialized = false;
    }

    /**
     * Synchronized check-then-fetch: the first call runs the native getter and sets the flag, and
     * later calls return the cached reference without going native.
     */
    public synchronized ResourcesMemoryUsage getResources() {
        if (!this.resources__is_initialized) {
            this.resources = this.getResources__Native();
            this.resources__is_initialized = true;
        }
        return this.resources;
    }

    public synchronized TilesMemoryUsage getTiles() {
        if (!this.tiles__is_initialized) {
            this.tiles = this.getTiles__Native();
            this.tiles__is_initialized = true;
        }
        return this.tiles;
    }

    public synchronized long getTotal() {
        if (!this.total__is_initialized) {
            this.total = this.getTotal__Native();
            this.total__is_initialized = true;
        }
        return this.total;
    }

    private native ResourcesMemoryUsage getResources__Native();
    private native TilesMemoryUsage getTiles__Native();
    private native long getTotal__Native();

    /**
     * The reader and writer branches must handle tiles, resources and total in the same order, or
     * a written archive would be read into the wrong fields.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.tiles = archive.add(this.tiles, false, TilesMemoryUsage.class);
            this.tiles__is_initialized = true;
            this.resources = archive.add(this.resources, false, ResourcesMemoryUsage.class);
            this.resources__is_initialized = true;
            this.total = archive.add(this.total);
            this.total__is_initialized = true;
            this.nativeObject = this.init(this.tiles, this.resources, this.total);
        } else {
            // Writing goes through the getters, so any field not yet fetched is pulled from native
            // code first.
            archive.add(this.getTiles(), false, TilesMemoryUsage.class);
            archive.add(this.getResources(), false, ResourcesMemoryUsage.class);
            archive.add(this.getTotal());
        }
    }

    public MemoryUsage(TilesMemoryUsage tiles, ResourcesMemoryUsage resources, long total) {
        if (tiles == null) {
            throw new java.lang.IllegalArgumentException("Required field \"tiles\" cannot be null");
        }
        if (resources == null) {
            throw new java.lang.IllegalArgumentException("Required field \"resources\" cannot be null");
        }

        // The native object is built before any Java field is set; if init throws, the constructor
        // fails before caching anything.
        this.nativeObject = this.init(tiles, resources, total);

        this.tiles = tiles;
        this.tiles__is_initialized = true;
        this.resources = resources;
        this.resources__is_initialized = true;
        this.total = total;
        this.total__is_initialized = true;
    }

    private native NativeObject init(TilesMemoryUsage tiles, ResourcesMemoryUsage resources, long total);

    /**
     * Wraps an existing handle with all flags left false, so each getter goes native on its first
     * call.
     */
    private MemoryUsage(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::MemoryUsage";
    }
}

/*
 * Holds four long resource figures (a models count, models, textures and glyphs) backed by a
 * native object. Each figure is read lazily from native code and cached, set by the public
 * constructor, or restored from an Archive. Restoring reads all four values and then creates a
 * fresh native object from them.
 */
package com.yandex.mapkit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ResourcesMemoryUsage implements Serializable {

    private NativeObject nativeObject;

    /**
     * Flag-per-value pattern: a false flag means the matching long has not been fetched yet, since
     * 0 alone can't mark that.
     */
    private boolean modelsCount__is_initialized;
    private long modelsCount;
    private boolean models__is_initialized;
    private long models;
    private boolean textures__is_initialized;
    private long textures;
    private boolean glyphs__is_initialized;
    private long glyphs;

    public ResourcesMemoryUsage() {
        this.modelsCount__is_initialized = false;
        this.models__is_initialized = false;
        this.textures__is_initialized = false;
        this.glyphs__is_initialized = false;
    }

    /**
     * Example: if the native getter returns 0, the flag turns true and later calls return 0
     * without another native call.
     */
    public synchronized long getGlyphs() {
        if (!this.glyphs__is_initialized) {
            this.glyphs = this.getGlyphs__Native();
            this.glyphs__is_initialized = true;
        }
        return this.glyphs;
    }

    public synchronized long getModels() {
        if (!this.models__is_initialized) {
            this.models = this.getModels__Native();
            this.models__is_initialized = true;
        }
        return this.models;
    }

    public synchronized long getModelsCount() {
        if (!this.modelsCount__is_initialized) {
            this.modelsCount = this.getModelsCount__Native();
            this.modelsCount__is_initialized = true;
        }
        return this.modelsCount;
    }

    public synchronized long getTextures() {
        if (!this.textures__is_initialized) {
            this.textures = this.getTextures__Native();
            this.textures__is_initialized = true;
        }
        return this.textures;
    }

    /**
     * The native getters are declared in a different order from the archive and constructor order;
     * only the serialize order matters for stored data.
     */
    private native long getGlyphs__Native();
    private native long getModelsCount__Native();
    private native long getModels__Native();
    private native long getTextures__Native();

    /**
     * Both branches use the order modelsCount, models, textures, glyphs, which matches the init
     * and constructor parameter order.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.modelsCount = archive.add(this.modelsCount);
            this.modelsCount__is_initialized = true;
            this.models = archive.add(this.models);
            this.models__is_initialized = true;
            this.textures = archive.add(this.textures);
            this.textures__is_initialized = true;
            this.glyphs = archive.add(this.glyphs);
            this.glyphs__is_initialized = true;
            // init runs only after all four values are read, so the new native object gets the
            // restored values rather than defaults.
            this.nativeObject = this.init(this.modelsCount, this.models, this.textures, this.glyphs);
        } else {
            archive.add(this.getModelsCount());
            archive.add(this.getModels());
            archive.add(this.getTextures());
            archive.add(this.getGlyphs());
        }
    }

    /**
     * No range check is made; any long, including a negative one, is passed to init and cached as
     * given.
     */
    public ResourcesMemoryUsage(long modelsCount, long models, long textures, long glyphs) {
        this.nativeObject = this.init(modelsCount, models, textures, glyphs);

        this.modelsCount = modelsCount;
        this.modelsCount__is_initialized = true;
        this.models = models;
        this.models__is_initialized = true;
        this.textures = textures;
        this.textures__is_initialized = true;
        this.glyphs = glyphs;
        this.glyphs__is_initialized = true;
    }

    private native NativeObject init(long modelsCount, long models, long textures, long glyphs);

    private ResourcesMemoryUsage(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::ResourcesMemoryUsage";
    }
}

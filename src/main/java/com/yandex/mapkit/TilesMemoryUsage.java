/*
 * Holds per-tile memory figures backed by a native object: nine long values, five lists of
 * ZoomRangedMemoryUsage entries and one ArenaMemoryUsageIdl. Each of the fifteen values is fetched
 * lazily from native code on the first getter call and cached behind its own flag. The values can
 * also be set all at once by the public constructor or restored from an Archive. serialize keeps
 * one fixed order of the fifteen values, which is also the order of the constructor and init
 * parameters, and when reading it builds a new native object from the restored values.
 */
package com.yandex.mapkit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class TilesMemoryUsage implements Serializable {

    /**
     * Handle to the native object; set by the public constructor or the private wrapping
     * constructor, or replaced with a fresh one when serialize reads an archive.
     */
    private NativeObject nativeObject;

    /**
     * Each value below is preceded by a flag; the flag, not the value, tells whether the value is
     * cached, so a count of 0 or a null list is still cached once fetched.
     */
    private boolean tilesCount__is_initialized;
    private long tilesCount;
    private boolean geometryRenderObjects__is_initialized;
    /**
     * Each of the five list fields is passed to the archive together with a ClassHandler built
     * from the ZoomRangedMemoryUsage class.
     */
    private List<ZoomRangedMemoryUsage> geometryRenderObjects;
    private boolean geometryRenderStates__is_initialized;
    private List<ZoomRangedMemoryUsage> geometryRenderStates;
    private boolean buildingRenderObjects__is_initialized;
    private List<ZoomRangedMemoryUsage> buildingRenderObjects;
    private boolean buildingRenderStates__is_initialized;
    private List<ZoomRangedMemoryUsage> buildingRenderStates;
    private boolean buildingIndices__is_initialized;
    private List<ZoomRangedMemoryUsage> buildingIndices;
    private boolean pointLabelsCount__is_initialized;
    private long pointLabelsCount;
    private boolean polylineLabelsCount__is_initialized;
    private long polylineLabelsCount;
    private boolean placemarksCount__is_initialized;
    private long placemarksCount;
    private boolean pointLabels__is_initialized;
    private long pointLabels;
    private boolean polylineLabels__is_initialized;
    private long polylineLabels;
    private boolean placemarks__is_initialized;
    private long placemarks;
    private boolean arenas__is_initialized;
    /**
     * A single object rather than a list; it is archived with its class directly instead of
     * through a ClassHandler.
     */
    private ArenaMemoryUsageIdl arenas;
    private boolean raster__is_initialized;
    private long raster;
    private boolean otherMemUsage__is_initialized;
    private long otherMemUsage;

    /**
     * Every flag starts false and no native handle is set; serialize in reader mode fills all
     * fields and creates the handle.
     */
    public TilesMemoryUsage() {
        this.tilesCount__is_initialized = false;
        this.geometryRenderObjects__is_initialized = false;
        this.geometryRenderStates__is_initialized = false;
        this.buildingRenderObjects__is_initialized = false;
        this.buildingRenderStates__is_initialized = false;
        this.buildingIndices__is_initialized = false;
        this.pointLabelsCount__is_initialized = false;
        this.polylineLabelsCount__is_initialized = false;
        this.placemarksCount__is_initialized = false;
        this.pointLabels__is_initialized = false;
        this.polylineLabels__is_initialized = false;
        this.placemarks__is_initialized = false;
        this.arenas__is_initialized = false;
        this.raster__is_initialized = false;
        this.otherMemUsage__is_initialized = false;
    }

    /**
     * Every getter follows one synchronized pattern: the first call fetches from native code and
     * sets the flag, and later calls return the cached value. arenas is the thirteenth archived
     * value.
     */
    public synchronized ArenaMemoryUsageIdl getArenas() {
        if (!this.arenas__is_initialized) {
            this.arenas = this.getArenas__Native();
            this.arenas__is_initialized = true;
        }
        return this.arenas;
    }

    /**
     * List getters hand back the cached list object itself, so repeated calls return the same
     * reference; buildingIndices is archived sixth.
     */
    public synchronized List<ZoomRangedMemoryUsage> getBuildingIndices() {
        if (!this.buildingIndices__is_initialized) {
            this.buildingIndices = this.getBuildingIndices__Native();
            this.buildingIndices__is_initialized = true;
        }
        return this.buildingIndices;
    }

    /**
     * Fourth value in the archive and fourth init argument.
     */
    public synchronized List<ZoomRangedMemoryUsage> getBuildingRenderObjects() {
        if (!this.buildingRenderObjects__is_initialized) {
            this.buildingRenderObjects = this.getBuildingRenderObjects__Native();
            this.buildingRenderObjects__is_initialized = true;
        }
        return this.buildingRenderObjects;
    }

    /**
     * Fifth in archive and init order; the flag stays true even when the fetched list is empty.
     */
    public synchronized List<ZoomRangedMemoryUsage> getBuildingRenderStates() {
        if (!this.buildingRenderStates__is_initialized) {
            this.buildingRenderStates = this.getBuildingRenderStates__Native();
            this.buildingRenderStates__is_initialized = true;
        }
        return this.buildingRenderStates;
    }

    /**
     * Second value in the archive, right after tilesCount.
     */
    public synchronized List<ZoomRangedMemoryUsage> getGeometryRenderObjects() {
        if (!this.geometryRenderObjects__is_initialized) {
            this.geometryRenderObjects = this.getGeometryRenderObjects__Native();
            this.geometryRenderObjects__is_initialized = true;
        }
        return this.geometryRenderObjects;
    }

    /**
     * Third value archived; like the other four lists, the constructor rejects null for it.
     */
    public synchronized List<ZoomRangedMemoryUsage> getGeometryRenderStates() {
        if (!this.geometryRenderStates__is_initialized) {
            this.geometryRenderStates = this.getGeometryRenderStates__Native();
            this.geometryRenderStates__is_initialized = true;
        }
        return this.geometryRenderStates;
    }

    /**
     * Last of the fifteen archived values and the last init argument.
     */
    public synchronized long getOtherMemUsage() {
        if (!this.otherMemUsage__is_initialized) {
            this.otherMemUsage = this.getOtherMemUsage__Native();
            this.otherMemUsage__is_initialized = true;
        }
        return this.otherMemUsage;
    }

    /**
     * Twelfth archived value; placemarks and placemarksCount are separate fields with separate
     * native getters and flags.
     */
    public synchronized long getPlacemarks() {
        if (!this.placemarks__is_initialized) {
            this.placemarks = this.getPlacemarks__Native();
            this.placemarks__is_initialized = true;
        }
        return this.placemarks;
    }

    /**
     * Ninth archived value, read before pointLabels, polylineLabels and placemarks.
     */
    public synchronized long getPlacemarksCount() {
        if (!this.placemarksCount__is_initialized) {
            this.placemarksCount = this.getPlacemarksCount__Native();
            this.placemarksCount__is_initialized = true;
        }
        return this.placemarksCount;
    }

    /**
     * Tenth archived value; a fetched 0 is cached and not fetched again.
     */
    public synchronized long getPointLabels() {
        if (!this.pointLabels__is_initialized) {
            this.pointLabels = this.getPointLabels__Native();
            this.pointLabels__is_initialized = true;
        }
        return this.pointLabels;
    }

    /**
     * Seventh archived value, and the first of the three count fields that follow the five lists.
     */
    public synchronized long getPointLabelsCount() {
        if (!this.pointLabelsCount__is_initialized) {
            this.pointLabelsCount = this.getPointLabelsCount__Native();
            this.pointLabelsCount__is_initialized = true;
        }
        return this.pointLabelsCount;
    }

    /**
     * Eleventh archived value, between pointLabels and placemarks.
     */
    public synchronized long getPolylineLabels() {
        if (!this.polylineLabels__is_initialized) {
            this.polylineLabels = this.getPolylineLabels__Native();
            this.polylineLabels__is_initialized = true;
        }
        return this.polylineLabels;
    }

    /**
     * Eighth archived value, between pointLabelsCount and placemarksCount.
     */
    public synchronized long getPolylineLabelsCount() {
        if (!this.polylineLabelsCount__is_initialized) {
            this.polylineLabelsCount = this.getPolylineLabelsCount__Native();
            this.polylineLabelsCount__is_initialized = true;
        }
        return this.polylineLabelsCount;
    }

    /**
     * Fourteenth archived value, written after arenas and before otherMemUsage.
     */
    public synchronized long getRaster() {
        if (!this.raster__is_initialized) {
            this.raster = this.getRaster__Native();
            this.raster__is_initialized = true;
        }
        return this.raster;
    }

    /**
     * First value in the archive and first init argument; reordering it would shift every
     * following field on read.
     */
    public synchronized long getTilesCount() {
        if (!this.tilesCount__is_initialized) {
            this.tilesCount = this.getTilesCount__Native();
            this.tilesCount__is_initialized = true;
        }
        return this.tilesCount;
    }

    /**
     * One native getter per cached value, each called only from its matching public getter, and
     * only on that getter's first call.
     */
    private native ArenaMemoryUsageIdl getArenas__Native();
    private native List<ZoomRangedMemoryUsage> getBuildingIndices__Native();
    private native List<ZoomRangedMemoryUsage> getBuildingRenderObjects__Native();
    private native List<ZoomRangedMemoryUsage> getBuildingRenderStates__Native();
    private native List<ZoomRangedMemoryUsage> getGeometryRenderObjects__Native();
    private native List<ZoomRangedMemoryUsage> getGeometryRenderStates__Native();
    private native long getOtherMemUsage__Native();
    private native long getPlacemarksCount__Native();
    private native long getPlacemarks__Native();
    private native long getPointLabelsCount__Native();
    private native long getPointLabels__Native();
    private native long getPolylineLabelsCount__Native();
    private native long getPolylineLabels__Native();
    private native long getRaster__Native();
    private native long getTilesCount__Native();

    /**
     * Both branches walk the same fifteen values in the same order; a value added to one branch
     * but not the other, or moved in only one, makes reads land in the wrong fields.
     */
    public void serialize(Archive archive) {
        // Reader mode: each add returns the value read, which replaces the field and marks it
        // cached.
        if (archive.isReader()) {
            this.tilesCount = archive.add(this.tilesCount);
            this.tilesCount__is_initialized = true;
            // A new ClassHandler is built for each list on every call, carrying the element class
            // ZoomRangedMemoryUsage.
            this.geometryRenderObjects = archive.add(this.geometryRenderObjects, false, new ClassHandler(ZoomRangedMemoryUsage.class));
            this.geometryRenderObjects__is_initialized = true;
            this.geometryRenderStates = archive.add(this.geometryRenderStates, false, new ClassHandler(ZoomRangedMemoryUsage.class));
            this.geometryRenderStates__is_initialized = true;
            this.buildingRenderObjects = archive.add(this.buildingRenderObjects, false, new ClassHandler(ZoomRangedMemoryUsage.class));
            this.buildingRenderObjects__is_initialized = true;
            this.buildingRenderStates = archive.add(this.buildingRenderStates, false, new ClassHandler(ZoomRangedMemoryUsage.class));
            this.buildingRenderStates__is_initialized = true;
            this.buildingIndices = archive.add(this.buildingIndices, false, new ClassHandler(ZoomRangedMemoryUsage.class));
            this.buildingIndices__is_initialized = true;
            this.pointLabelsCount = archive.add(this.pointLabelsCount);
            this.pointLabelsCount__is_initialized = true;
            this.polylineLabelsCount = archive.add(this.polylineLabelsCount);
            this.polylineLabelsCount__is_initialized = true;
            this.placemarksCount = archive.add(this.placemarksCount);
            this.placemarksCount__is_initialized = true;
            this.pointLabels = archive.add(this.pointLabels);
            this.pointLabels__is_initialized = true;
            this.polylineLabels = archive.add(this.polylineLabels);
            this.polylineLabels__is_initialized = true;
            this.placemarks = archive.add(this.placemarks);
            this.placemarks__is_initialized = true;
            this.arenas = archive.add(this.arenas, false, ArenaMemoryUsageIdl.class);
            this.arenas__is_initialized = true;
            this.raster = archive.add(this.raster);
            this.raster__is_initialized = true;
            this.otherMemUsage = archive.add(this.otherMemUsage);
            this.otherMemUsage__is_initialized = true;
            // A new native object is created only after all fifteen values are restored, and it
            // replaces any earlier handle.
            this.nativeObject = this.init(this.tilesCount, this.geometryRenderObjects, this.geometryRenderStates, this.buildingRenderObjects, this.buildingRenderStates, this.buildingIndices, this.pointLabelsCount, this.polylineLabelsCount, this.placemarksCount, this.pointLabels, this.polylineLabels, this.placemarks, this.arenas, this.raster, this.otherMemUsage);
        } else {
            // Writer mode reads through the getters, so any value not yet cached is fetched from
            // native code before it is written.
            archive.add(this.getTilesCount());
            archive.add(this.getGeometryRenderObjects(), false, new ClassHandler(ZoomRangedMemoryUsage.class));
            archive.add(this.getGeometryRenderStates(), false, new ClassHandler(ZoomRangedMemoryUsage.class));
            archive.add(this.getBuildingRenderObjects(), false, new ClassHandler(ZoomRangedMemoryUsage.class));
            archive.add(this.getBuildingRenderStates(), false, new ClassHandler(ZoomRangedMemoryUsage.class));
            archive.add(this.getBuildingIndices(), false, new ClassHandler(ZoomRangedMemoryUsage.class));
            archive.add(this.getPointLabelsCount());
            archive.add(this.getPolylineLabelsCount());
            archive.add(this.getPlacemarksCount());
            archive.add(this.getPointLabels());
            archive.add(this.getPolylineLabels());
            archive.add(this.getPlacemarks());
            // arenas is written with its class directly, matching how the reader branch reads it.
            archive.add(this.getArenas(), false, ArenaMemoryUsageIdl.class);
            archive.add(this.getRaster());
            archive.add(this.getOtherMemUsage());
        }
    }

    /**
     * Takes the fifteen values in archive order. Only the six object arguments are checked for
     * null; the nine longs pass unchecked to init.
     */
    public TilesMemoryUsage(long tilesCount, List<ZoomRangedMemoryUsage> geometryRenderObjects, List<ZoomRangedMemoryUsage> geometryRenderStates, List<ZoomRangedMemoryUsage> buildingRenderObjects, List<ZoomRangedMemoryUsage> buildingRenderStates, List<ZoomRangedMemoryUsage> buildingIndices, long pointLabelsCount, long polylineLabelsCount, long placemarksCount, long pointLabels, long polylineLabels, long placemarks, ArenaMemoryUsageIdl arenas, long raster, long otherMemUsage) {
        // The five list checks run in parameter order, so when several lists are null the message
        // names the first one.
        if (geometryRenderObjects == null) {
            throw new java.lang.IllegalArgumentException("Required field \"geometryRenderObjects\" cannot be null");
        }
        if (geometryRenderStates == null) {
            throw new java.lang.IllegalArgumentException("Required field \"geometryRenderStates\" cannot be null");
        }
        if (buildingRenderObjects == null) {
            throw new java.lang.IllegalArgumentException("Required field \"buildingRenderObjects\" cannot be null");
        }
        if (buildingRenderStates == null) {
            throw new java.lang.IllegalArgumentException("Required field \"buildingRenderStates\" cannot be null");
        }
        if (buildingIndices == null) {
            throw new java.lang.IllegalArgumentException("Required field \"buildingIndices\" cannot be null");
        }
        // Example: passing valid lists but a null arenas throws IllegalArgumentException here,
        // before init runs, so no native object is made.
        if (arenas == null) {
            throw new java.lang.IllegalArgumentException("Required field \"arenas\" cannot be null");
        }

        // init gets the arguments before any field is cached, so a throw from it leaves every flag
        // false.
        this.nativeObject = this.init(tilesCount, geometryRenderObjects, geometryRenderStates, buildingRenderObjects, buildingRenderStates, buildingIndices, pointLabelsCount, polylineLabelsCount, placemarksCount, pointLabels, polylineLabels, placemarks, arenas, raster, otherMemUsage);

        // Caching every argument with its flag set true means the getters never call native code
        // for this instance.
        this.tilesCount = tilesCount;
        this.tilesCount__is_initialized = true;
        this.geometryRenderObjects = geometryRenderObjects;
        this.geometryRenderObjects__is_initialized = true;
        this.geometryRenderStates = geometryRenderStates;
        this.geometryRenderStates__is_initialized = true;
        this.buildingRenderObjects = buildingRenderObjects;
        this.buildingRenderObjects__is_initialized = true;
        this.buildingRenderStates = buildingRenderStates;
        this.buildingRenderStates__is_initialized = true;
        this.buildingIndices = buildingIndices;
        this.buildingIndices__is_initialized = true;
        this.pointLabelsCount = pointLabelsCount;
        this.pointLabelsCount__is_initialized = true;
        this.polylineLabelsCount = polylineLabelsCount;
        this.polylineLabelsCount__is_initialized = true;
        this.placemarksCount = placemarksCount;
        this.placemarksCount__is_initialized = true;
        this.pointLabels = pointLabels;
        this.pointLabels__is_initialized = true;
        this.polylineLabels = polylineLabels;
        this.polylineLabels__is_initialized = true;
        this.placemarks = placemarks;
        this.placemarks__is_initialized = true;
        this.arenas = arenas;
        this.arenas__is_initialized = true;
        this.raster = raster;
        this.raster__is_initialized = true;
        this.otherMemUsage = otherMemUsage;
        this.otherMemUsage__is_initialized = true;
    }

    /**
     * Declares the fifteen values in the same order as the constructor and serialize.
     */
    private native NativeObject init(long tilesCount, List<ZoomRangedMemoryUsage> geometryRenderObjects, List<ZoomRangedMemoryUsage> geometryRenderStates, List<ZoomRangedMemoryUsage> buildingRenderObjects, List<ZoomRangedMemoryUsage> buildingRenderStates, List<ZoomRangedMemoryUsage> buildingIndices, long pointLabelsCount, long polylineLabelsCount, long placemarksCount, long pointLabels, long polylineLabels, long placemarks, ArenaMemoryUsageIdl arenas, long raster, long otherMemUsage);

    /**
     * Wraps an existing handle with every flag false, so each value is fetched from native code on
     * first request.
     */
    private TilesMemoryUsage(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Returns a constant native type name that does not depend on any instance state.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::TilesMemoryUsageIdl";
    }
}

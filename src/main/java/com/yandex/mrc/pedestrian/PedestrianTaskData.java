/*
 * Carries the data of a pedestrian task: a required geo object, indoor plans and panorama targets,
 * plus an optional title, instruction URL and two flags for indoor and panoramic tasks. Each field
 * has a synchronized getter that asks the native object once and then keeps the answer behind its
 * own flag, null included. The public constructor validates the three required fields, builds the
 * native object and marks every field loaded. The reader branch of serialize does the same from an
 * archive.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * Structure that stores pedestrian task data
 */
public class PedestrianTaskData implements Serializable {
    /**
     * Once loaded, the cached reference is returned on every later call without touching native.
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

    /**
     * Returns the same list reference each time once loaded, so changes made to it are seen by
     * later callers and by serialize.
     */
    public synchronized List<IndoorPlan> getIndoorPlans() {
        if (!indoorPlans__is_initialized) {
            indoorPlans = getIndoorPlans__Native();
            indoorPlans__is_initialized = true;
        }
        return indoorPlans;
    }

    private native List<IndoorPlan> getIndoorPlans__Native();

    private boolean indoorPlans__is_initialized = false;

    private List<IndoorPlan> indoorPlans;

    public synchronized String getInstructionUrl() {
        if (!instructionUrl__is_initialized) {
            instructionUrl = getInstructionUrl__Native();
            instructionUrl__is_initialized = true;
        }
        return instructionUrl;
    }

    private native String getInstructionUrl__Native();

    private boolean instructionUrl__is_initialized = false;

    private String instructionUrl;

    /**
     * Boxed Boolean with three possible results: true, false, or null, which both the constructor
     * and the archive allow.
     */
    public synchronized Boolean getIsIndoor() {
        if (!isIndoor__is_initialized) {
            isIndoor = getIsIndoor__Native();
            isIndoor__is_initialized = true;
        }
        return isIndoor;
    }

    private native Boolean getIsIndoor__Native();

    private boolean isIndoor__is_initialized = false;

    private Boolean isIndoor;

    /**
     * Also nullable; unboxing a null result throws NullPointerException, so check it first.
     */
    public synchronized Boolean getIsPanoramic() {
        if (!isPanoramic__is_initialized) {
            isPanoramic = getIsPanoramic__Native();
            isPanoramic__is_initialized = true;
        }
        return isPanoramic;
    }

    private native Boolean getIsPanoramic__Native();

    private boolean isPanoramic__is_initialized = false;

    private Boolean isPanoramic;

    public synchronized List<PanoramaTarget> getPanoramaTargets() {
        if (!panoramaTargets__is_initialized) {
            panoramaTargets = getPanoramaTargets__Native();
            panoramaTargets__is_initialized = true;
        }
        return panoramaTargets;
    }

    private native List<PanoramaTarget> getPanoramaTargets__Native();

    private boolean panoramaTargets__is_initialized = false;

    private List<PanoramaTarget> panoramaTargets;

    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }

    private native String getTitle__Native();

    private boolean title__is_initialized = false;

    private String title;

    /**
     * Field order in both directions is geo object, title, instruction URL, indoor plans,
     * isIndoor, isPanoramic, panorama targets, which differs from the order of the getters in the
     * class. The optional flag is true for exactly title, URL and the two Booleans, the fields the
     * constructor does not null-check. Lists go through class handlers, so each element serializes
     * itself.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            geoObject = archive.add((com.yandex.mapkit.GeoObject)geoObject, false, com.yandex.mapkit.GeoObject.class);
            geoObject__is_initialized = true;
            title = archive.add((String)title, true);
            title__is_initialized = true;
            instructionUrl = archive.add((String)instructionUrl, true);
            instructionUrl__is_initialized = true;
            indoorPlans = archive.add(indoorPlans, false, new ClassHandler(IndoorPlan.class));
            indoorPlans__is_initialized = true;
            isIndoor = archive.add((Boolean)isIndoor, true);
            isIndoor__is_initialized = true;
            isPanoramic = archive.add((Boolean)isPanoramic, true);
            isPanoramic__is_initialized = true;
            panoramaTargets = archive.add(panoramaTargets, false, new ClassHandler(PanoramaTarget.class));
            panoramaTargets__is_initialized = true;
            // Builds a new native object from all seven read values, the same call the constructor
            // makes.
            nativeObject = init(
                geoObject,
                title,
                instructionUrl,
                indoorPlans,
                isIndoor,
                isPanoramic,
                panoramaTargets);
        }
        else {
            // Each value comes through its getter, loading from native first if that field's flag
            // is still false.
            archive.add((com.yandex.mapkit.GeoObject)getGeoObject(), false, com.yandex.mapkit.GeoObject.class);
            archive.add((String)getTitle(), true);
            archive.add((String)getInstructionUrl(), true);
            archive.add((List<IndoorPlan>)getIndoorPlans(), false, new ClassHandler(IndoorPlan.class));
            archive.add((Boolean)getIsIndoor(), true);
            archive.add((Boolean)getIsPanoramic(), true);
            archive.add(getPanoramaTargets(), false, new ClassHandler(PanoramaTarget.class));
        }
    }

    public PedestrianTaskData (
        com.yandex.mapkit.GeoObject geoObject,
        String title,
        String instructionUrl,
        List<IndoorPlan> indoorPlans,
        Boolean isIndoor,
        Boolean isPanoramic,
        List<PanoramaTarget> panoramaTargets)
    {
        // The three null checks run before native init, so a rejected argument creates no native
        // object.
        if (geoObject == null) {
            throw new IllegalArgumentException("Required field \"geoObject\" cannot be null");
        }
        if (indoorPlans == null) {
            throw new IllegalArgumentException("Required field \"indoorPlans\" cannot be null");
        }
        if (panoramaTargets == null) {
            throw new IllegalArgumentException("Required field \"panoramaTargets\" cannot be null");
        }
        nativeObject = init(
            geoObject,
            title,
            instructionUrl,
            indoorPlans,
            isIndoor,
            isPanoramic,
            panoramaTargets);
        // Fields and flags are set after init, so later getters return these exact references
        // without a native call.
        this.geoObject = geoObject;
        this.geoObject__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
        this.instructionUrl = instructionUrl;
        this.instructionUrl__is_initialized = true;
        this.indoorPlans = indoorPlans;
        this.indoorPlans__is_initialized = true;
        this.isIndoor = isIndoor;
        this.isIndoor__is_initialized = true;
        this.isPanoramic = isPanoramic;
        this.isPanoramic__is_initialized = true;
        this.panoramaTargets = panoramaTargets;
        this.panoramaTargets__is_initialized = true;
    }

    private native NativeObject init(
        com.yandex.mapkit.GeoObject geoObject,
        String title,
        String instructionUrl,
        List<IndoorPlan> indoorPlans,
        Boolean isIndoor,
        Boolean isPanoramic,
        List<PanoramaTarget> panoramaTargets);

    /**
     * Leaves every field unloaded and no native handle until serialize reads an archive into it.
     */
    public PedestrianTaskData () {}

    private NativeObject nativeObject;

    private PedestrianTaskData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public static String getNativeName() {
        return "yandex::maps::mrc::pedestrian::PedestrianTaskData";
    }
}

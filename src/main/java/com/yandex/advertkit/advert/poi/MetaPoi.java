/*
 * Holds one point of interest as a Java mirror of a native object, with eleven values, three of
 * which (direct, currentTileId, mainTileId) the constructor lets be null. The public constructor
 * checks the five required reference arguments, builds the native object through init and caches
 * every value. The NativeObject constructor caches none, so each getter loads its value from
 * native code on first use and keeps it. serialize reads all values from an archive and then
 * rebuilds the native object, or writes them through the getters, with both branches using one
 * fixed order.
 */
package com.yandex.advertkit.advert.poi;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MetaPoi implements Serializable {
    /**
     * Each flag records whether its field already holds the value; a false flag sends the getter
     * to native code. All start false.
     */
    private boolean ftId__is_initialized = false;
    private boolean point__is_initialized = false;
    private boolean uri__is_initialized = false;
    private boolean priority__is_initialized = false;
    private boolean minZoom__is_initialized = false;
    private boolean direct__is_initialized = false;
    private boolean logId__is_initialized = false;
    private boolean geojsonProperties__is_initialized = false;
    private boolean metadata__is_initialized = false;
    private boolean currentTileId__is_initialized = false;
    private boolean mainTileId__is_initialized = false;
    private NativeObject nativeObject;
    private long ftId;
    private Point point;
    private String uri;
    private double priority;
    private int minZoom;
    /**
     * direct, currentTileId and mainTileId may hold null, since the constructor does not check
     * them.
     */
    private PoiDirect direct;
    private String logId;
    private String geojsonProperties;
    private String metadata;
    private String currentTileId;
    private String mainTileId;

    /**
     * Leaves every flag false and nativeObject null; a reading serialize fills in the fields and
     * builds the native object.
     */
    public MetaPoi() {
    }
    /**
     * Example: new MetaPoi(1, p, u, 0.5, 10, null, l, g, m, null, null) passes every check, and
     * getDirect() then returns null from the cache without calling native code, because
     * direct__is_initialized is already true.
     */
    public MetaPoi(long ftId, Point point, String uri, double priority, int minZoom, PoiDirect direct, String logId, String geojsonProperties, String metadata, String currentTileId, String mainTileId) {
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }
        if (uri == null) {
            throw new IllegalArgumentException("Required field \"uri\" cannot be null");
        }
        if (logId == null) {
            throw new IllegalArgumentException("Required field \"logId\" cannot be null");
        }
        if (geojsonProperties == null) {
            throw new IllegalArgumentException("Required field \"geojsonProperties\" cannot be null");
        }
        if (metadata == null) {
            throw new IllegalArgumentException("Required field \"metadata\" cannot be null");
        }

        // The native object is created before any field is stored, and only after all five null
        // checks have passed.
        nativeObject = init(ftId, point, uri, priority, minZoom, direct, logId, geojsonProperties, metadata, currentTileId, mainTileId);
        this.ftId = ftId;
        ftId__is_initialized = true;
        this.point = point;
        point__is_initialized = true;
        this.uri = uri;
        uri__is_initialized = true;
        this.priority = priority;
        priority__is_initialized = true;
        this.minZoom = minZoom;
        minZoom__is_initialized = true;
        this.direct = direct;
        direct__is_initialized = true;
        this.logId = logId;
        logId__is_initialized = true;
        this.geojsonProperties = geojsonProperties;
        geojsonProperties__is_initialized = true;
        this.metadata = metadata;
        metadata__is_initialized = true;
        this.currentTileId = currentTileId;
        currentTileId__is_initialized = true;
        this.mainTileId = mainTileId;
        mainTileId__is_initialized = true;
    }
    /**
     * Wraps an existing native handle with nothing cached, so every getter loads from native code
     * on its first call.
     */
    private MetaPoi(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Builds the native object from the eleven values in constructor-parameter order; direct and
     * the two tile ids may be passed as null.
     */
    private native NativeObject init(long ftId, Point point, String uri, double priority, int minZoom, PoiDirect direct, String logId, String geojsonProperties, String metadata, String currentTileId, String mainTileId);

    /**
     * Fully qualified name of the native type this class mirrors.
     */
    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::MetaPoi";
    }

    private native String getCurrentTileId__Native();
    /**
     * Same lazy pattern as every getter here: fetch once under the object's lock, store, set the
     * flag. A null from native code is also kept, since the flag rather than the field's value
     * records that loading happened.
     */
    public synchronized String getCurrentTileId() {
        if (!currentTileId__is_initialized) {
            currentTileId = getCurrentTileId__Native();
            currentTileId__is_initialized = true;
        }
        return currentTileId;
    }

    private native PoiDirect getDirect__Native();
    /**
     * Later calls return the same PoiDirect reference that was stored, whether it came from the
     * constructor, the archive or native code.
     */
    public synchronized PoiDirect getDirect() {
        if (!direct__is_initialized) {
            direct = getDirect__Native();
            direct__is_initialized = true;
        }
        return direct;
    }

    private native long getFtId__Native();
    public synchronized long getFtId() {
        if (!ftId__is_initialized) {
            ftId = getFtId__Native();
            ftId__is_initialized = true;
        }
        return ftId;
    }

    private native String getGeojsonProperties__Native();
    public synchronized String getGeojsonProperties() {
        if (!geojsonProperties__is_initialized) {
            geojsonProperties = getGeojsonProperties__Native();
            geojsonProperties__is_initialized = true;
        }
        return geojsonProperties;
    }

    private native String getLogId__Native();
    public synchronized String getLogId() {
        if (!logId__is_initialized) {
            logId = getLogId__Native();
            logId__is_initialized = true;
        }
        return logId;
    }

    private native String getMainTileId__Native();
    public synchronized String getMainTileId() {
        if (!mainTileId__is_initialized) {
            mainTileId = getMainTileId__Native();
            mainTileId__is_initialized = true;
        }
        return mainTileId;
    }

    private native String getMetadata__Native();
    public synchronized String getMetadata() {
        if (!metadata__is_initialized) {
            metadata = getMetadata__Native();
            metadata__is_initialized = true;
        }
        return metadata;
    }

    private native int getMinZoom__Native();
    public synchronized int getMinZoom() {
        if (!minZoom__is_initialized) {
            minZoom = getMinZoom__Native();
            minZoom__is_initialized = true;
        }
        return minZoom;
    }

    private native Point getPoint__Native();
    public synchronized Point getPoint() {
        if (!point__is_initialized) {
            point = getPoint__Native();
            point__is_initialized = true;
        }
        return point;
    }

    private native double getPriority__Native();
    public synchronized double getPriority() {
        if (!priority__is_initialized) {
            priority = getPriority__Native();
            priority__is_initialized = true;
        }
        return priority;
    }

    private native String getUri__Native();
    public synchronized String getUri() {
        if (!uri__is_initialized) {
            uri = getUri__Native();
            uri__is_initialized = true;
        }
        return uri;
    }


    /**
     * The two branches must list the eleven values in the same order for an archive written by one
     * to be read by the other.
     */
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            ftId = archive.add(ftId);
            ftId__is_initialized = true;
            point = archive.add(point, false, Point.class);
            point__is_initialized = true;
            uri = archive.add(uri, false);
            uri__is_initialized = true;
            priority = archive.add(priority);
            priority__is_initialized = true;
            minZoom = archive.add(minZoom);
            minZoom__is_initialized = true;
            // The true flag is passed for exactly direct, currentTileId and mainTileId, the three
            // values the constructor allows to be null; every other reference value uses false.
            direct = archive.add(direct, true, PoiDirect.class);
            direct__is_initialized = true;
            logId = archive.add(logId, false);
            logId__is_initialized = true;
            geojsonProperties = archive.add(geojsonProperties, false);
            geojsonProperties__is_initialized = true;
            metadata = archive.add(metadata, false);
            metadata__is_initialized = true;
            currentTileId = archive.add(currentTileId, true);
            currentTileId__is_initialized = true;
            mainTileId = archive.add(mainTileId, true);
            mainTileId__is_initialized = true;
            // Rebuilds the native object only once every value has been read from the archive.
            nativeObject = init(ftId, point, uri, priority, minZoom, direct, logId, geojsonProperties, metadata, currentTileId, mainTileId);
        } else {
            // Writing reads through the getters, so any value not yet loaded is fetched from
            // native code first.
            archive.add(getFtId());
            archive.add(getPoint(), false, Point.class);
            archive.add(getUri(), false);
            archive.add(getPriority());
            archive.add(getMinZoom());
            archive.add(getDirect(), true, PoiDirect.class);
            archive.add(getLogId(), false);
            archive.add(getGeojsonProperties(), false);
            archive.add(getMetadata(), false);
            archive.add(getCurrentTileId(), true);
            archive.add(getMainTileId(), true);
        }

    }
}

/*
 * Holds one advertised map point as a Java mirror of a native object, with an optional Java-side
 * copy of each of its eleven values. The public constructor checks the reference arguments, builds
 * the native object through init and caches every value. The NativeObject constructor caches
 * nothing, so each getter reads its value from native code on first call and keeps it. serialize
 * either reads all values from an archive in a fixed order and then rebuilds the native object, or
 * writes them through the getters in that same order.
 */
package com.yandex.advertkit.advert.poi;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdvertPoi implements Serializable {
    /**
     * One flag per value records whether the matching field already holds it; a false flag makes
     * the getter ask native code instead. All start false, so an object that only wraps a native
     * handle loads every value on demand.
     */
    private boolean ftId__is_initialized = false;
    private boolean point__is_initialized = false;
    private boolean permalink__is_initialized = false;
    private boolean uri__is_initialized = false;
    private boolean priority__is_initialized = false;
    private boolean minZoom__is_initialized = false;
    private boolean directPixelShowUrl__is_initialized = false;
    private boolean directPixelClickUrl__is_initialized = false;
    private boolean directPixelYclid__is_initialized = false;
    private boolean logId__is_initialized = false;
    private boolean propertiesJson__is_initialized = false;
    /**
     * Handle to the native counterpart, set by the public constructor, by the NativeObject
     * constructor and by serialize when reading; it stays null after the no-argument constructor
     * until serialize reads.
     */
    private NativeObject nativeObject;
    private long ftId;
    private Point point;
    private long permalink;
    private String uri;
    private double priority;
    private int minZoom;
    private String directPixelShowUrl;
    private String directPixelClickUrl;
    private String directPixelYclid;
    private String logId;
    private String propertiesJson;

    /**
     * Leaves every flag false and nativeObject null; serialize with a reading archive later fills
     * in both the fields and the native object.
     */
    public AdvertPoi() {
    }
    /**
     * The seven reference arguments must be non-null, while the four primitives ftId, permalink,
     * priority and minZoom need no check. Example: passing uri as null throws
     * IllegalArgumentException before init runs, so no native object is created.
     */
    public AdvertPoi(long ftId, Point point, long permalink, String uri, double priority, int minZoom, String directPixelShowUrl, String directPixelClickUrl, String directPixelYclid, String logId, String propertiesJson) {
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }
        if (uri == null) {
            throw new IllegalArgumentException("Required field \"uri\" cannot be null");
        }
        if (directPixelShowUrl == null) {
            throw new IllegalArgumentException("Required field \"directPixelShowUrl\" cannot be null");
        }
        if (directPixelClickUrl == null) {
            throw new IllegalArgumentException("Required field \"directPixelClickUrl\" cannot be null");
        }
        if (directPixelYclid == null) {
            throw new IllegalArgumentException("Required field \"directPixelYclid\" cannot be null");
        }
        if (logId == null) {
            throw new IllegalArgumentException("Required field \"logId\" cannot be null");
        }
        if (propertiesJson == null) {
            throw new IllegalArgumentException("Required field \"propertiesJson\" cannot be null");
        }

        // The native object is built first, then the same values are stored on the Java side with
        // their flags set, so getters on this object return the stored values without calling
        // native code.
        nativeObject = init(ftId, point, permalink, uri, priority, minZoom, directPixelShowUrl, directPixelClickUrl, directPixelYclid, logId, propertiesJson);
        this.ftId = ftId;
        ftId__is_initialized = true;
        this.point = point;
        point__is_initialized = true;
        this.permalink = permalink;
        permalink__is_initialized = true;
        this.uri = uri;
        uri__is_initialized = true;
        this.priority = priority;
        priority__is_initialized = true;
        this.minZoom = minZoom;
        minZoom__is_initialized = true;
        this.directPixelShowUrl = directPixelShowUrl;
        directPixelShowUrl__is_initialized = true;
        this.directPixelClickUrl = directPixelClickUrl;
        directPixelClickUrl__is_initialized = true;
        this.directPixelYclid = directPixelYclid;
        directPixelYclid__is_initialized = true;
        this.logId = logId;
        logId__is_initialized = true;
        this.propertiesJson = propertiesJson;
        propertiesJson__is_initialized = true;
    }
    /**
     * Wraps an existing native handle with no cached values, so each getter fetches its value from
     * native code once.
     */
    private AdvertPoi(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Builds the native object from all eleven values, in the same order as the public
     * constructor's parameters.
     */
    private native NativeObject init(long ftId, Point point, long permalink, String uri, double priority, int minZoom, String directPixelShowUrl, String directPixelClickUrl, String directPixelYclid, String logId, String propertiesJson);

    /**
     * Fully qualified name of the native type this class mirrors.
     */
    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::AdvertPoi";
    }

    private native String getDirectPixelClickUrl__Native();
    /**
     * Lazy pattern shared by every getter here: if the flag is false, fetch the value once from
     * native code, store it and set the flag. Example: after the NativeObject constructor, the
     * first call crosses into native code and the second returns the stored string. synchronized
     * keeps two threads from both fetching and writing the field.
     */
    public synchronized String getDirectPixelClickUrl() {
        if (!directPixelClickUrl__is_initialized) {
            directPixelClickUrl = getDirectPixelClickUrl__Native();
            directPixelClickUrl__is_initialized = true;
        }
        return directPixelClickUrl;
    }

    private native String getDirectPixelShowUrl__Native();
    public synchronized String getDirectPixelShowUrl() {
        if (!directPixelShowUrl__is_initialized) {
            directPixelShowUrl = getDirectPixelShowUrl__Native();
            directPixelShowUrl__is_initialized = true;
        }
        return directPixelShowUrl;
    }

    private native String getDirectPixelYclid__Native();
    public synchronized String getDirectPixelYclid() {
        if (!directPixelYclid__is_initialized) {
            directPixelYclid = getDirectPixelYclid__Native();
            directPixelYclid__is_initialized = true;
        }
        return directPixelYclid;
    }

    private native long getFtId__Native();
    /**
     * Primitive values use the same pattern; the flag, not a sentinel such as 0, marks whether the
     * field is loaded, so a real value of 0 is cached like any other.
     */
    public synchronized long getFtId() {
        if (!ftId__is_initialized) {
            ftId = getFtId__Native();
            ftId__is_initialized = true;
        }
        return ftId;
    }

    private native String getLogId__Native();
    public synchronized String getLogId() {
        if (!logId__is_initialized) {
            logId = getLogId__Native();
            logId__is_initialized = true;
        }
        return logId;
    }

    private native int getMinZoom__Native();
    public synchronized int getMinZoom() {
        if (!minZoom__is_initialized) {
            minZoom = getMinZoom__Native();
            minZoom__is_initialized = true;
        }
        return minZoom;
    }

    private native long getPermalink__Native();
    public synchronized long getPermalink() {
        if (!permalink__is_initialized) {
            permalink = getPermalink__Native();
            permalink__is_initialized = true;
        }
        return permalink;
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

    private native String getPropertiesJson__Native();
    public synchronized String getPropertiesJson() {
        if (!propertiesJson__is_initialized) {
            propertiesJson = getPropertiesJson__Native();
            propertiesJson__is_initialized = true;
        }
        return propertiesJson;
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
     * The reading and writing branches list the values in the same order, ftId first and
     * propertiesJson last, and must keep doing so for a written archive to read back correctly.
     */
    @Override
    public void serialize(Archive archive) {
        // When reading, each add returns the value from the archive, which replaces the field and
        // marks it loaded; the false flag passed with reference values matches the constructor's
        // rule that they cannot be null.
        if (archive.isReader()) {
            ftId = archive.add(ftId);
            ftId__is_initialized = true;
            point = archive.add(point, false, Point.class);
            point__is_initialized = true;
            permalink = archive.add(permalink);
            permalink__is_initialized = true;
            uri = archive.add(uri, false);
            uri__is_initialized = true;
            priority = archive.add(priority);
            priority__is_initialized = true;
            minZoom = archive.add(minZoom);
            minZoom__is_initialized = true;
            directPixelShowUrl = archive.add(directPixelShowUrl, false);
            directPixelShowUrl__is_initialized = true;
            directPixelClickUrl = archive.add(directPixelClickUrl, false);
            directPixelClickUrl__is_initialized = true;
            directPixelYclid = archive.add(directPixelYclid, false);
            directPixelYclid__is_initialized = true;
            logId = archive.add(logId, false);
            logId__is_initialized = true;
            propertiesJson = archive.add(propertiesJson, false);
            propertiesJson__is_initialized = true;
            // The native object is rebuilt only after all eleven values have been read, from the
            // values just read.
            nativeObject = init(ftId, point, permalink, uri, priority, minZoom, directPixelShowUrl, directPixelClickUrl, directPixelYclid, logId, propertiesJson);
        } else {
            // Writing goes through the getters rather than the fields, so values not yet loaded
            // from native code are fetched before being written.
            archive.add(getFtId());
            archive.add(getPoint(), false, Point.class);
            archive.add(getPermalink());
            archive.add(getUri(), false);
            archive.add(getPriority());
            archive.add(getMinZoom());
            archive.add(getDirectPixelShowUrl(), false);
            archive.add(getDirectPixelClickUrl(), false);
            archive.add(getDirectPixelYclid(), false);
            archive.add(getLogId(), false);
            archive.add(getPropertiesJson(), false);
        }
    }
}

/*
 * Holds one feedback placemark's fields on the Java side of a native object. The public
 * constructor checks the required fields, creates the native instance through init and caches
 * every value, while an instance wrapping an existing native object starts with nothing cached and
 * each synchronized getter pulls its field through a native getter once, then keeps it. Each field
 * is paired with an __is_initialized flag, and that flag is the shared state deciding whether a
 * getter returns the cached value or calls native code. serialize writes through the getters and,
 * when reading, fills every field and then calls init, so reading and writing must list the fields
 * in the same order. The nested Photo follows the same scheme for a single photo.
 */
package com.yandex.mrc.walk;

import com.yandex.mapkit.GeoPhoto;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class PlacemarkData implements Serializable {
    public static enum FeedbackType {
        UNKNOWN_OBJECT_TYPE,
        BARRIER,
        OTHER,
        BUILDING_ENTRANCE,
        ADDRESS_PLATE,
        ENTRANCE_PLATE,
        BUSINESS_SIGN,
        BUSINESS_WORKING_HOURS,
        FOOT_PATH,
        CYCLE_PATH,
        STAIRS,
        RAMP,
        ROOM,
        WALL,
        ORGANIZATION,
        FENCE,
        BUILDING,
        PARKING,
        BENCH,
        PLAYGROUND
    }

    public static enum Status {
        UNKNOWN,
        READY_TO_UPLOAD,
        UPLOADING,
        PENDING,
        PUBLISHED,
        DISCARDED
    }

    public static enum ActionType {
        ADD,
        REMOVE
    }

    /**
     * One photo attached to a placemark, pairing an id that may be null with a required GeoPhoto,
     * using the same cache-or-fetch scheme as the outer class.
     */
    public static class Photo implements Serializable {
        private String photoId;
        /**
         * The flag, not a null test, marks photoId as loaded, so a null id is cached instead of
         * being fetched again on every call.
         */
        private boolean photoId__is_initialized = false;

        private GeoPhoto geoPhoto;
        private boolean geoPhoto__is_initialized = false;

        private native NativeObject init(String photoId, GeoPhoto geoPhoto);

        /**
         * Wraps an existing native photo; both flags stay false, so each getter reads its value
         * from native code on its first call.
         */
        private Photo(NativeObject nativeObject) {
            this.nativeObject = nativeObject;
        }

        private NativeObject nativeObject;

        /**
         * Leaves nativeObject null and nothing cached; serialize with a reading archive is what
         * fills the fields and creates the native object.
         */
        public Photo() {
        }

        /**
         * Only geoPhoto is checked, and the check runs before init, so the native side never
         * receives a null GeoPhoto; photoId may be null. Both values are then cached, so neither
         * getter on this instance calls native code.
         */
        public Photo(String photoId, /* @notnull */ GeoPhoto geoPhoto) {
            if (geoPhoto == null) {
                throw new IllegalArgumentException("Required field \"geoPhoto\" cannot be null");
            }
            this.nativeObject = init(photoId, geoPhoto);
            this.photoId = photoId;
            this.photoId__is_initialized = true;
            this.geoPhoto = geoPhoto;
            this.geoPhoto__is_initialized = true;
        }

        private native GeoPhoto getGeoPhoto__Native();

        private native String getPhotoId__Native();

        /**
         * synchronized so two threads cannot both see the flag false and fetch twice; after the
         * first call the cached value is returned.
         */
        public synchronized GeoPhoto getGeoPhoto() {
            if (!geoPhoto__is_initialized) {
                geoPhoto = getGeoPhoto__Native();
                geoPhoto__is_initialized = true;
            }
            return geoPhoto;
        }

        public synchronized String getPhotoId() {
            if (!photoId__is_initialized) {
                photoId = getPhotoId__Native();
                photoId__is_initialized = true;
            }
            return photoId;
        }

        public static String getNativeName() {
            return "yandex::maps::mrc::walk::PlacemarkData::Photo";
        }

        /**
         * When reading, photoId is read as nullable (true) and geoPhoto as required (false),
         * matching the constructor, and init runs only after both are read, so the native photo is
         * built from the loaded values. When writing, the getters are used, so values not yet
         * cached are fetched from native first.
         */
        @Override
        public void serialize(Archive archive) {
            if (archive.isReader()) {
                this.photoId = archive.add(this.photoId, true);
                this.photoId__is_initialized = true;
                this.geoPhoto = archive.add(this.geoPhoto, false, GeoPhoto.class);
                this.geoPhoto__is_initialized = true;
                nativeObject = this.init(photoId, geoPhoto);
            } else {
                archive.add(this.getPhotoId(), true);
                archive.add(this.getGeoPhoto(), false, GeoPhoto.class);
            }
        }
    }

    /**
     * Five fields are required and checked before init: id, feedbackType, status, geometry and
     * photos. address, indoorLevelId, actionType and comment may be null, and createdAt is a
     * primitive with no range check. After init every flag is set, so no getter on this instance
     * calls native code.
     */
    public PlacemarkData(/* @notnull */ String id, long createdAt, /* @notnull */ FeedbackType feedbackType, /* @notnull */ Status status, /* @notnull */ Geometry geometry, Address address, String indoorLevelId, ActionType actionType, /* @notnull */ List<Photo> photos, String comment) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (feedbackType == null) {
            throw new IllegalArgumentException("Required field \"feedbackType\" cannot be null");
        }
        if (status == null) {
            throw new IllegalArgumentException("Required field \"status\" cannot be null");
        }
        if (geometry == null) {
            throw new IllegalArgumentException("Required field \"geometry\" cannot be null");
        }
        if (photos == null) {
            throw new IllegalArgumentException("Required field \"photos\" cannot be null");
        }
        // init follows the checks, so a rejected argument throws before any native object is
        // created.
        this.nativeObject = init(id, createdAt, feedbackType, status, geometry, address, indoorLevelId, actionType, photos, comment);
        this.id = id;
        this.id__is_initialized = true;
        this.createdAt = createdAt;
        this.createdAt__is_initialized = true;
        this.feedbackType = feedbackType;
        this.feedbackType__is_initialized = true;
        this.status = status;
        this.status__is_initialized = true;
        this.geometry = geometry;
        this.geometry__is_initialized = true;
        this.address = address;
        this.address__is_initialized = true;
        this.indoorLevelId = indoorLevelId;
        this.indoorLevelId__is_initialized = true;
        this.actionType = actionType;
        this.actionType__is_initialized = true;
        this.photos = photos;
        this.photos__is_initialized = true;
        this.comment = comment;
        this.comment__is_initialized = true;
    }

    private native NativeObject init(String id, long createdAt, FeedbackType feedbackType, Status status, Geometry geometry, Address address, String indoorLevelId, ActionType actionType, List<Photo> photos, String comment);

    /**
     * Leaves nativeObject null and every flag false; serialize with a reading archive fills the
     * fields and then builds the native object.
     */
    public PlacemarkData() {
    }

    /**
     * Wraps an existing native placemark; every flag starts false, so each getter fetches its
     * field from native code on its first call.
     */
    private PlacemarkData(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Set by init in the public constructor and in serialize when reading, or passed in by the
     * wrapping constructor.
     */
    private NativeObject nativeObject;

    // Each field is read lazily from the native object on first access.
    private String id;
    /**
     * Each flag is set either up front or after the first native fetch. Because a flag is used
     * instead of a null test, a null address, indoorLevelId, actionType or comment is cached as
     * well.
     */
    private boolean id__is_initialized = false;

    private long createdAt;
    private boolean createdAt__is_initialized = false;

    private FeedbackType feedbackType;
    private boolean feedbackType__is_initialized = false;

    private Status status;
    private boolean status__is_initialized = false;

    private Geometry geometry;
    private boolean geometry__is_initialized = false;

    private Address address;
    private boolean address__is_initialized = false;

    private String indoorLevelId;
    private boolean indoorLevelId__is_initialized = false;

    private ActionType actionType;
    private boolean actionType__is_initialized = false;

    /**
     * The constructor stores the caller's list reference as given, and getPhotos returns that same
     * reference.
     */
    private List<Photo> photos;
    private boolean photos__is_initialized = false;

    private String comment;
    private boolean comment__is_initialized = false;

    private native String getId__Native();

    private native long getCreatedAt__Native();

    private native FeedbackType getFeedbackType__Native();

    private native Status getStatus__Native();

    private native Geometry getGeometry__Native();

    private native Address getAddress__Native();

    private native String getIndoorLevelId__Native();

    private native ActionType getActionType__Native();

    private native List<Photo> getPhotos__Native();

    private native String getComment__Native();

    /**
     * Pattern shared by every getter below: under the instance lock, fetch once through the
     * matching native method, set the flag, then return the cached value on later calls. All
     * getters lock the same object, so fetches of different fields also run one at a time.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    public synchronized long getCreatedAt() {
        if (!createdAt__is_initialized) {
            createdAt = getCreatedAt__Native();
            createdAt__is_initialized = true;
        }
        return createdAt;
    }

    public synchronized FeedbackType getFeedbackType() {
        if (!feedbackType__is_initialized) {
            feedbackType = getFeedbackType__Native();
            feedbackType__is_initialized = true;
        }
        return feedbackType;
    }

    public synchronized Status getStatus() {
        if (!status__is_initialized) {
            status = getStatus__Native();
            status__is_initialized = true;
        }
        return status;
    }

    public synchronized Geometry getGeometry() {
        if (!geometry__is_initialized) {
            geometry = getGeometry__Native();
            geometry__is_initialized = true;
        }
        return geometry;
    }

    /**
     * Can return null, since address is optional both in the constructor and in serialize.
     */
    public synchronized Address getAddress() {
        if (!address__is_initialized) {
            address = getAddress__Native();
            address__is_initialized = true;
        }
        return address;
    }

    public synchronized String getIndoorLevelId() {
        if (!indoorLevelId__is_initialized) {
            indoorLevelId = getIndoorLevelId__Native();
            indoorLevelId__is_initialized = true;
        }
        return indoorLevelId;
    }

    public synchronized ActionType getActionType() {
        if (!actionType__is_initialized) {
            actionType = getActionType__Native();
            actionType__is_initialized = true;
        }
        return actionType;
    }

    public synchronized List<Photo> getPhotos() {
        if (!photos__is_initialized) {
            photos = getPhotos__Native();
            photos__is_initialized = true;
        }
        return photos;
    }

    public synchronized String getComment() {
        if (!comment__is_initialized) {
            comment = getComment__Native();
            comment__is_initialized = true;
        }
        return comment;
    }

    /**
     * Name of the native type this class is bound to; Photo reports its own.
     */
    public static String getNativeName() {
        return "yandex::maps::mrc::walk::PlacemarkData";
    }

    /**
     * Reading restores all ten fields in a fixed order and then builds a native object from them;
     * writing emits the same fields in the same order through the getters, so uncached values are
     * fetched from native first. The boolean passed to add is true exactly for the fields the
     * constructor lets be null. photos goes through a ClassHandler for Photo, so its elements are
     * handled as Photo objects.
     */
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.createdAt = archive.add(this.createdAt);
            this.createdAt__is_initialized = true;
            this.feedbackType = archive.add(this.feedbackType, false, FeedbackType.class);
            this.feedbackType__is_initialized = true;
            this.status = archive.add(this.status, false, Status.class);
            this.status__is_initialized = true;
            this.geometry = archive.add(this.geometry, false, Geometry.class);
            this.geometry__is_initialized = true;
            this.address = archive.add(this.address, true, Address.class);
            this.address__is_initialized = true;
            this.indoorLevelId = archive.add(this.indoorLevelId, true);
            this.indoorLevelId__is_initialized = true;
            this.actionType = archive.add(this.actionType, true, ActionType.class);
            this.actionType__is_initialized = true;
            this.photos = archive.add(this.photos, false, new ClassHandler(Photo.class));
            this.photos__is_initialized = true;
            this.comment = archive.add(this.comment, true);
            this.comment__is_initialized = true;
            // Must come last, because init needs every field; the assignment also replaces any
            // handle the instance held before.
            nativeObject = this.init(id, createdAt, feedbackType, status, geometry, address, indoorLevelId, actionType, photos, comment);
        } else {
            archive.add(this.getId(), false);
            archive.add(this.getCreatedAt());
            archive.add(this.getFeedbackType(), false, FeedbackType.class);
            archive.add(this.getStatus(), false, Status.class);
            archive.add(this.getGeometry(), false, Geometry.class);
            archive.add(this.getAddress(), true, Address.class);
            archive.add(this.getIndoorLevelId(), true);
            archive.add(this.getActionType(), true, ActionType.class);
            archive.add(this.getPhotos(), false, new ClassHandler(Photo.class));
            archive.add(this.getComment(), true);
        }
    }
}

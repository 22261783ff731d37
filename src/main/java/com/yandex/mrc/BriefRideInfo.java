/*
 * Java-side view of a ride record whose data lives either in a native object or in Java fields.
 * Each public getter is synchronized and, on its first call, fetches its value from a private
 * native method and caches it behind a per-field flag. The full constructor and the reading branch
 * of serialize set every flag up front, so after that the native getters are never consulted.
 * serialize reads the fields in a fixed order and then builds a native object from them, or writes
 * them in that same order through the getters.
 */
package com.yandex.mrc;

import com.yandex.mapkit.Image;
import com.yandex.mapkit.LocalizedValue;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * Short information about a ride.
 */
public class BriefRideInfo implements Serializable {
    /**
     * One flag per field records whether the cached value is current; flags are needed because
     * null, 0 and other defaults are legal values and cannot signal that a value has not been
     * fetched yet.
     */
    private boolean id__is_initialized = false;
    private boolean status__is_initialized = false;
    private boolean startedAt__is_initialized = false;
    private boolean finishedAt__is_initialized = false;
    private boolean duration__is_initialized = false;
    private boolean trackDistance__is_initialized = false;
    private boolean photosCount__is_initialized = false;
    private boolean publishedPhotosCount__is_initialized = false;
    private boolean albumImage__is_initialized = false;
    private boolean hypotheses__is_initialized = false;
    /**
     * Handle to the native counterpart, set by the private constructor, by the full constructor
     * through init, or by serialize when reading; the no-argument constructor leaves it null until
     * serialize reads.
     */
    private NativeObject nativeObject;
    private String id;
    private RideStatus status;
    private long startedAt;
    private long finishedAt;
    private LocalizedValue duration;
    private LocalizedValue trackDistance;
    private Integer photosCount;
    private Integer publishedPhotosCount;
    private Image albumImage;
    private List<Hypothesis> hypotheses;

    public BriefRideInfo() {
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::BriefRideInfo";
    }

    /**
     * Album image.
     * @return album image.
     */
    public synchronized Image getAlbumImage() {
        // The first call asks native code and caches the result, including a null, so later calls
        // return the cached value without crossing into native code again; synchronized stops two
        // threads from both fetching and writing the field.
        if (!albumImage__is_initialized) {
            albumImage = getAlbumImage__Native();
            albumImage__is_initialized = true;
        }
        return albumImage;
    }
    private native Image getAlbumImage__Native();
    private native LocalizedValue getDuration__Native();
    private native long getFinishedAt__Native();

    /**
     * List of hypotheses.
     * @return list of hypotheses.
     */
    public synchronized List<Hypothesis> getHypotheses() {
        // The list reference from native code is cached and returned as is, so every caller
        // receives the same list object.
        if (!hypotheses__is_initialized) {
            hypotheses = getHypotheses__Native();
            hypotheses__is_initialized = true;
        }
        return hypotheses;
    }
    private native List<Hypothesis> getHypotheses__Native();

    /**
     * Ride id.
     * @return id.
     */
    public synchronized String getId() {
        // When the object is built through the public constructor this is never null, because that
        // constructor rejects a null id.
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }
    private native String getId__Native();

    /**
     * Album photos count.
     * @return photos count.
     */
    public synchronized Integer getPhotosCount() {
        // Integer rather than int, so a null from native code or from the archive is kept and
        // returned.
        if (!photosCount__is_initialized) {
            photosCount = getPhotosCount__Native();
            photosCount__is_initialized = true;
        }
        return photosCount;
    }
    private native Integer getPhotosCount__Native();

    /**
     * Published photos count.
     * @return published photos count.
     */
    public synchronized Integer getPublishedPhotosCount() {
        if (!publishedPhotosCount__is_initialized) {
            publishedPhotosCount = getPublishedPhotosCount__Native();
            publishedPhotosCount__is_initialized = true;
        }
        return publishedPhotosCount;
    }
    private native Integer getPublishedPhotosCount__Native();
    private native long getStartedAt__Native();
    private native RideStatus getStatus__Native();
    private native LocalizedValue getTrackDistance__Native();
    /**
     * Both branches list the fields in one order and with the same flags, so any change to one
     * branch needs the same change in the other.
     */
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // The boolean passed to add is false exactly for id, status and hypotheses, the fields
            // the public constructor refuses as null, and true for the other object fields; the
            // two long timestamps take no flag.
            id = archive.add(id, false);
            id__is_initialized = true;
            status = archive.add(status, false, RideStatus.class);
            status__is_initialized = true;
            startedAt = archive.add(startedAt);
            startedAt__is_initialized = true;
            finishedAt = archive.add(finishedAt);
            finishedAt__is_initialized = true;
            duration = archive.add(duration, true, LocalizedValue.class);
            duration__is_initialized = true;
            trackDistance = archive.add(trackDistance, true, LocalizedValue.class);
            trackDistance__is_initialized = true;
            photosCount = archive.add(photosCount, true);
            photosCount__is_initialized = true;
            publishedPhotosCount = archive.add(publishedPhotosCount, true);
            publishedPhotosCount__is_initialized = true;
            albumImage = archive.add(albumImage, true, Image.class);
            albumImage__is_initialized = true;
            hypotheses = archive.add(hypotheses, false, new ClassHandler<>(Hypothesis.class));
            hypotheses__is_initialized = true;
            // After all fields are read, a fresh native object is built from them and replaces any
            // previous handle; every flag is already true, so the getters then return the values
            // just read.
            nativeObject = this.init(
                id,
                status,
                startedAt,
                finishedAt,
                duration,
                trackDistance,
                photosCount,
                publishedPhotosCount,
                albumImage,
                hypotheses
            );
        }
        else {
            // Writing goes through the getters rather than the fields, so an instance created
            // around a native object fetches each value from native code first.
            archive.add(this.getId(), false);
            archive.add(this.getStatus(), false, RideStatus.class);
            archive.add(this.getStartedAt());
            archive.add(this.getFinishedAt());
            archive.add(this.getDuration(), true, LocalizedValue.class);
            archive.add(this.getTrackDistance(), true, LocalizedValue.class);
            archive.add(this.getPhotosCount(), true);
            archive.add(this.getPublishedPhotosCount(), true);
            archive.add(this.getAlbumImage(), true, Image.class);
            archive.add(this.getHypotheses(), false, new ClassHandler<>(Hypothesis.class));
        }
    }
    private native NativeObject init(
        String id,
        RideStatus status,
        long startedAt,
        long finishedAt,
        LocalizedValue duration,
        LocalizedValue trackDistance,
        Integer photosCount,
        Integer publishedPhotosCount,
        Image albumImage,
        List<Hypothesis> hypotheses
    );

    /**
     * Requires id, status and hypotheses; the other object arguments may be null and are passed on
     * unchanged.
     */
    public BriefRideInfo(
            String id,
            RideStatus status,
            long startedAt,
            long finishedAt,
            LocalizedValue duration,
            LocalizedValue trackDistance,
            Integer photosCount,
            Integer publishedPhotosCount,
            Image albumImage,
            List<Hypothesis> hypotheses
    ) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (status == null) {
            throw new IllegalArgumentException("Required field \"status\" cannot be null");
        }
        if (hypotheses == null) {
            throw new IllegalArgumentException("Required field \"hypotheses\" cannot be null");
        }
        // The native object is created only after the null checks pass, and before the Java fields
        // are set.
        nativeObject = this.init(
            id,
            status,
            startedAt,
            finishedAt,
            duration,
            trackDistance,
            photosCount,
            publishedPhotosCount,
            albumImage,
            hypotheses);
        // Caching every argument with its flag set means the getters on this instance return these
        // arguments and never call their native methods.
        this.id = id;
        this.id__is_initialized = true;
        this.status = status;
        this.status__is_initialized = true;
        this.startedAt = startedAt;
        this.startedAt__is_initialized = true;
        this.finishedAt = finishedAt;
        this.finishedAt__is_initialized = true;
        this.duration = duration;
        this.duration__is_initialized = true;
        this.trackDistance = trackDistance;
        this.trackDistance__is_initialized = true;
        this.photosCount = photosCount;
        this.photosCount__is_initialized = true;
        this.publishedPhotosCount = publishedPhotosCount;
        this.publishedPhotosCount__is_initialized = true;
        this.albumImage = albumImage;
        this.albumImage__is_initialized = true;
        this.hypotheses = hypotheses;
        this.hypotheses__is_initialized = true;
    }
    /**
     * Keeps only the handle; all flags stay false, so each getter reads its value from native code
     * on its first call.
     */
    private BriefRideInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Duration of a ride.
     * @return duration.
     */
    public synchronized LocalizedValue getDuration() {
        if (!duration__is_initialized) {
            duration = getDuration__Native();
            duration__is_initialized = true;
        }
        return duration;
    }

    /**
     * Time when a ride was finished.
     * @return ride finished at.
     */
    public synchronized long getFinishedAt() {
        // long is primitive, so the flag, not a sentinel such as 0, tells whether the value has
        // been fetched.
        if (!finishedAt__is_initialized) {
            finishedAt = getFinishedAt__Native();
            finishedAt__is_initialized = true;
        }
        return finishedAt;
    }

    /**
     * Time when a ride was started.
     * @return ride started at.
     */
    public synchronized long getStartedAt() {
        if (!startedAt__is_initialized) {
            startedAt = getStartedAt__Native();
            startedAt__is_initialized = true;
        }
        return startedAt;
    }

    /**
     * Ride status.
     * @return ride status.
     */
    public synchronized RideStatus getStatus() {
        if (!status__is_initialized) {
            status = getStatus__Native();
            status__is_initialized = true;
        }
        return status;
    }

    /**
     * Distance track.
     * @return distance track.
     */
    public synchronized LocalizedValue getTrackDistance() {
        if (!trackDistance__is_initialized) {
            trackDistance = getTrackDistance__Native();
            trackDistance__is_initialized = true;
        }
        return trackDistance;
    }

}

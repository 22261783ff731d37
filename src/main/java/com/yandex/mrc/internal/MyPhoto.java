/*
 * Holds one photo record: a required id, and an optional capture time, geo photo and stream
 * position. Each value is read lazily from the native peer the first time its getter runs, then
 * cached, with a per-field flag marking it as loaded. Building through the public constructor or
 * reading from an archive fills every field and sets every flag, so those instances never call the
 * native getters.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.GeoPhoto;
import com.yandex.mapkit.Time;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MyPhoto implements Serializable
{
    /**
     * Peer handle. It is created by init from the four values, or handed in by the private
     * constructor.
     */
    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mrc::internal::MyPhoto";
    }
    /**
     * Every field has the same pair: a flag and a cached value. A loaded null is kept and is not
     * fetched again.
     */
    private boolean id__is_initialized = false;
    private String id;
    private native String getId__Native();
    /**
     * Synchronized, like the other getters, so that concurrent first calls cannot both fetch and
     * race on the cache.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }
    private boolean takenAt__is_initialized = false;
    private Time takenAt;
    private native Time getTakenAt__Native();
    public synchronized Time getTakenAt() {
        if (!takenAt__is_initialized) {
            takenAt = getTakenAt__Native();
            takenAt__is_initialized = true;
        }
        return takenAt;
    }
    private boolean geoPhoto__is_initialized = false;
    private GeoPhoto geoPhoto;
    private native GeoPhoto getGeoPhoto__Native();
    public synchronized GeoPhoto getGeoPhoto() {
        if (!geoPhoto__is_initialized) {
            geoPhoto = getGeoPhoto__Native();
            geoPhoto__is_initialized = true;
        }
        return geoPhoto;
    }
    private boolean streamPosition__is_initialized = false;
    /**
     * Boxed Float, so a missing position is represented as null rather than a default number.
     */
    private Float streamPosition;
    private native Float getStreamPosition__Native();
    public synchronized Float getStreamPosition() {
        if (!streamPosition__is_initialized) {
            streamPosition = getStreamPosition__Native();
            streamPosition__is_initialized = true;
        }
        return streamPosition;
    }

    public MyPhoto() {}

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Archive archive)
    {
        // The read branch and the write branch list the fields in the same order (id, takenAt,
        // geoPhoto, streamPosition), and they must stay aligned for a written photo to read back
        // correctly. id is added with false and the other three with true, matching the
        // constructor, where only id must be non-null.
        if (archive.isReader()) {
            // Reading executions for field: id
            id = (String) archive.add(id, false);
            id__is_initialized = true;
            // Reading executions for field: takenAt
            takenAt = (Time) archive.add(takenAt, true, Time.class);
            takenAt__is_initialized = true;
            // Reading executions for field: geoPhoto
            geoPhoto = (GeoPhoto) archive.add(geoPhoto, true, GeoPhoto.class);
            geoPhoto__is_initialized = true;
            // Reading executions for field: streamPosition
            streamPosition = (Float) archive.add(streamPosition, true);
            streamPosition__is_initialized = true;
            // The peer is built only after all four values have been read, so it receives the
            // complete record.
            nativeObject = init(id, takenAt, geoPhoto, streamPosition);
        } else {
            // Writing executions for field: id
            archive.add(getId(), false);
            // Writing executions for field: takenAt
            archive.add(getTakenAt(), true, Time.class);
            // Writing executions for field: geoPhoto
            archive.add(getGeoPhoto(), true, GeoPhoto.class);
            // Writing executions for field: streamPosition
            archive.add(getStreamPosition(), true);
        }
    }

    private native NativeObject init(final String id, final Time takenAt, final GeoPhoto geoPhoto, final Float streamPosition);
    public MyPhoto(final String id, final Time takenAt, final GeoPhoto geoPhoto, final Float streamPosition)
    {
        // Only id is checked, and the check happens before init, so no peer is created without
        // one; the other three may be null.
        if (id == null) {
             throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        this.nativeObject = init(id, takenAt, geoPhoto, streamPosition);
        this.id = id;
        id__is_initialized = true;
        this.takenAt = takenAt;
        takenAt__is_initialized = true;
        this.geoPhoto = geoPhoto;
        geoPhoto__is_initialized = true;
        this.streamPosition = streamPosition;
        streamPosition__is_initialized = true;
    }

    /**
     * For photos that already exist natively; each getter fetches its value on first use.
     */
    private MyPhoto(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }


}

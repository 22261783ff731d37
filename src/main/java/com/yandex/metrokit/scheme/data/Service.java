/*
 * Holds one service record (id, full and short names, styles, threads, an optional interval and a
 * graphic-lines flag) as a Java mirror of a native object. An instance gets its values in one of
 * three ways. The checking constructor builds the native object and caches every field. After the
 * private wrapping constructor, each synchronized getter fetches its field from native code on
 * first use and keeps it. In serialize's reading mode, the fields are filled from an archive and
 * the native object is rebuilt from them; writing mode goes through the getters, so uncached
 * fields are fetched first.
 */
package com.yandex.metrokit.scheme.data;

import app.dispatch.HashHelper;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Service implements Serializable {
    /**
     * Leaves every field uncached and the native object null; such an instance gets its values
     * only from serialize with a reading archive, so that call has to come before any getter.
     */
    public Service() {}

    public Service(
        String id,
        LocalizedString name,
        LocalizedString shortName,
        ServiceStyles styles,
        List<ServiceThread> threads,
        Integer interval,
        boolean hollowedGraphicLines) {
        // Required fields are checked before init runs, so no native object is built from a null
        // id, name, styles or threads; shortName and interval may be null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (styles == null) {
            throw new IllegalArgumentException("Required field \"styles\" cannot be null");
        }
        if (threads == null) {
            throw new IllegalArgumentException("Required field \"threads\" cannot be null");
        }
        // The native object is built first, so if init throws, no field has been cached yet.
        // Setting every flag afterwards means no getter ever calls native code for an instance
        // made here.
        this.nativeObject = init(id, name, shortName, styles, threads, interval, hollowedGraphicLines);
        this.id = id;
        this.id__is_initialized = true;
        this.name = name;
        this.name__is_initialized = true;
        this.shortName = shortName;
        this.shortName__is_initialized = true;
        this.styles = styles;
        this.styles__is_initialized = true;
        this.threads = threads;
        this.threads__is_initialized = true;
        this.interval = interval;
        this.interval__is_initialized = true;
        this.hollowedGraphicLines = hollowedGraphicLines;
        this.hollowedGraphicLines__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private Service(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Returns the qualified name of the native type this class mirrors.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Service";
    }

    private native NativeObject init(
        String id,
        LocalizedString name,
        LocalizedString shortName,
        ServiceStyles styles,
        List<ServiceThread> threads,
        Integer interval,
        boolean hollowedGraphicLines);

    /**
     * Check, fetch and flag run under the instance lock, so concurrent first calls fetch from
     * native code only once; later calls return the cached value, even a null one.
     */
    public synchronized String getId() {
        if (!this.id__is_initialized) {
            this.id = getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }

    private native String getId__Native();
    private String id;
    private boolean id__is_initialized;

    public synchronized LocalizedString getName() {
        if (!this.name__is_initialized) {
            this.name = getName__Native();
            this.name__is_initialized = true;
        }
        return this.name;
    }

    private native LocalizedString getName__Native();
    private LocalizedString name;
    private boolean name__is_initialized;

    /**
     * shortName is never null-checked, so this can return null, and a null from native code is
     * cached like any other value.
     */
    public synchronized LocalizedString getShortName() {
        if (!this.shortName__is_initialized) {
            this.shortName = getShortName__Native();
            this.shortName__is_initialized = true;
        }
        return this.shortName;
    }

    private native LocalizedString getShortName__Native();
    private LocalizedString shortName;
    private boolean shortName__is_initialized;

    public synchronized ServiceStyles getStyles() {
        if (!this.styles__is_initialized) {
            this.styles = getStyles__Native();
            this.styles__is_initialized = true;
        }
        return this.styles;
    }

    private native ServiceStyles getStyles__Native();
    private ServiceStyles styles;
    private boolean styles__is_initialized;

    public synchronized List<ServiceThread> getThreads() {
        if (!this.threads__is_initialized) {
            this.threads = getThreads__Native();
            this.threads__is_initialized = true;
        }
        return this.threads;
    }

    private native List<ServiceThread> getThreads__Native();
    private List<ServiceThread> threads;
    private boolean threads__is_initialized;

    /**
     * Boxed because the interval is optional: the constructor accepts null, and both serialize
     * branches pass true for it.
     */
    public synchronized Integer getInterval() {
        if (!this.interval__is_initialized) {
            this.interval = getInterval__Native();
            this.interval__is_initialized = true;
        }
        return this.interval;
    }

    private native Integer getInterval__Native();
    private Integer interval;
    private boolean interval__is_initialized;

    /**
     * Primitive, so it has no null case; serialize adds it without the flag argument the other
     * fields carry.
     */
    public synchronized boolean getHollowedGraphicLines() {
        if (!this.hollowedGraphicLines__is_initialized) {
            this.hollowedGraphicLines = getHollowedGraphicLines__Native();
            this.hollowedGraphicLines__is_initialized = true;
        }
        return this.hollowedGraphicLines;
    }

    private native boolean getHollowedGraphicLines__Native();
    private boolean hollowedGraphicLines;
    private boolean hollowedGraphicLines__is_initialized;

    @Override
    public void serialize(Archive archive) {
        // Both branches add the same seven fields in the same order with the same flags, and they
        // must stay in step, since reading takes back what writing put in that sequence. The flag
        // is false for the fields the constructor requires and true for shortName and interval.
        if (archive.isReader()) {
            // Each value read is cached with its flag set, so the getters later return archive
            // data rather than calling native code.
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.name = archive.add(this.name, false, LocalizedString.class);
            this.name__is_initialized = true;
            this.shortName = archive.add(this.shortName, true, LocalizedString.class);
            this.shortName__is_initialized = true;
            this.styles = archive.add(this.styles, false, ServiceStyles.class);
            this.styles__is_initialized = true;
            // Lists are read through HashHelper.addList but written with a ClassHandler for the
            // element type.
            this.threads = HashHelper.addList(ServiceThread.class, archive, this.threads, false);
            this.threads__is_initialized = true;
            this.interval = archive.add(this.interval, true);
            this.interval__is_initialized = true;
            this.hollowedGraphicLines = archive.add(this.hollowedGraphicLines);
            this.hollowedGraphicLines__is_initialized = true;
            // Runs only after all fields are read and rebuilds the native object from them; this
            // path does not repeat the constructor's null checks.
            this.nativeObject = init(id, name, shortName, styles, threads, interval, hollowedGraphicLines);
        } else {
            // Going through the getters fetches any field a wrapped instance has not cached yet,
            // so the archive receives the full data.
            archive.add(this.getId(), false);
            archive.add(this.getName(), false, LocalizedString.class);
            archive.add(this.getShortName(), true, LocalizedString.class);
            archive.add(this.getStyles(), false, ServiceStyles.class);
            archive.add(this.getThreads(), false, new ClassHandler(ServiceThread.class));
            archive.add(this.getInterval(), true);
            archive.add(this.getHollowedGraphicLines());
        }
    }

    /**
     * Set by init or by the wrapping constructor; it stays null for a no-arg instance until
     * serialize reads into it.
     */
    private NativeObject nativeObject;
}

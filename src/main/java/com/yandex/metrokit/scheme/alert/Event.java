/*
 * Holds an event with a title, a description, begin and end times and an optional source, backed
 * by a native object. Each field has an __is_initialized flag, and a getter fetches its field
 * through its native method on first use and caches it. The full constructor validates, calls init
 * and caches all five values. serialize either reads the fields in a fixed order and then builds
 * the native object, or writes them through the getters. An Event may point to an EventSource.
 */
package com.yandex.metrokit.scheme.alert;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Event implements Serializable {
    /**
     * Native counterpart, supplied by the private constructor or created by init.
     */
    private NativeObject nativeObject;

    private boolean title__is_initialized;
    private LocalizedString title;

    private boolean description__is_initialized;
    private LocalizedString description;

    /** Begin time
     */
    private boolean beginAt__is_initialized;
    private long beginAt;

    /** End time
     */
    private boolean endAt__is_initialized;
    private long endAt;

    /** An information about the source.
     */
    private boolean source__is_initialized;
    private EventSource source;

    /**
     * Wraps an existing native object; all flags start false, so every field is read from it
     * lazily.
     */
    private Event(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.title__is_initialized = false;
        this.description__is_initialized = false;
        this.beginAt__is_initialized = false;
        this.endAt__is_initialized = false;
        this.source__is_initialized = false;
    }

    /**
     * Leaves the fields and handle unset until the reader branch of serialize fills them.
     */
    public Event() {
        this.title__is_initialized = false;
        this.description__is_initialized = false;
        this.beginAt__is_initialized = false;
        this.endAt__is_initialized = false;
        this.source__is_initialized = false;
    }

    public Event(
        LocalizedString title,
        LocalizedString description,
        long beginAt,
        long endAt,
        EventSource source) {
        // Title and description are required; source may be null. beginAt and endAt are
        // primitives, so they get no check, and nothing compares them: beginAt 200 with endAt 100
        // reaches init unchanged.
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Required field \"description\" cannot be null");
        }

        this.nativeObject = this.init(
            title,
            description,
            beginAt,
            endAt,
            source);
        // Caching the arguments with their flags set keeps the getters from calling native code
        // for this instance.
        this.title = title;
        this.title__is_initialized = true;
        this.description = description;
        this.description__is_initialized = true;
        this.beginAt = beginAt;
        this.beginAt__is_initialized = true;
        this.endAt = endAt;
        this.endAt__is_initialized = true;
        this.source = source;
        this.source__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::alert::Event";
    }

    private native NativeObject init(
        LocalizedString title,
        LocalizedString description,
        long beginAt,
        long endAt,
        EventSource source);

    /**
     * Begin time
     */
    public synchronized long getBeginAt() {
        // The flag, not the value, records whether beginAt was fetched. A long has no null, so
        // only the flag tells a cached 0 apart from a field not yet read.
        if (!this.beginAt__is_initialized) {
            this.beginAt = this.getBeginAt__Native();
            this.beginAt__is_initialized = true;
        }
        return this.beginAt;
    }
    private native long getBeginAt__Native();

    public synchronized LocalizedString getDescription() {
        if (!this.description__is_initialized) {
            this.description = this.getDescription__Native();
            this.description__is_initialized = true;
        }
        return this.description;
    }
    private native LocalizedString getDescription__Native();

    /**
     * End time
     */
    public synchronized long getEndAt() {
        if (!this.endAt__is_initialized) {
            this.endAt = this.getEndAt__Native();
            this.endAt__is_initialized = true;
        }
        return this.endAt;
    }
    private native long getEndAt__Native();

    /**
     * An information about the source.
     */
    public synchronized EventSource getSource() {
        if (!this.source__is_initialized) {
            this.source = this.getSource__Native();
            this.source__is_initialized = true;
        }
        return this.source;
    }
    private native EventSource getSource__Native();

    public synchronized LocalizedString getTitle() {
        if (!this.title__is_initialized) {
            this.title = this.getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }
    private native LocalizedString getTitle__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // The read order is title, description, beginAt, endAt, source, matching the writer
        // branch. Only source is passed true, the one reference field the constructor lets be
        // null.
        if (archive.isReader()) {
            this.title = archive.add(this.title, false, LocalizedString.class);
            this.title__is_initialized = true;
            this.description = archive.add(this.description, false, LocalizedString.class);
            this.description__is_initialized = true;
            // The two times use the plain add overload, which takes no nullability argument.
            this.beginAt = archive.add(this.beginAt);
            this.beginAt__is_initialized = true;
            this.endAt = archive.add(this.endAt);
            this.endAt__is_initialized = true;
            this.source = archive.add(this.source, true, EventSource.class);
            this.source__is_initialized = true;
            // init runs after every field is read, so the native object gets the loaded values.
            this.nativeObject = this.init(
                    this.title,
                    this.description,
                    this.beginAt,
                    this.endAt,
                    this.source);
        }
        else {
            // Writing through the getters makes uncached fields come from the native object before
            // they are written.
            archive.add(this.getTitle(), false, LocalizedString.class);
            archive.add(this.getDescription(), false, LocalizedString.class);
            archive.add(this.getBeginAt());
            archive.add(this.getEndAt());
            archive.add(this.getSource(), true, EventSource.class);
        }
    }


}

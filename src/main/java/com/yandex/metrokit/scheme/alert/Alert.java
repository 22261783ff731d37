/*
 * Holds one scheme alert whose data lives in a native object, with Java-side copies cached field
 * by field. Each field has an __is_initialized flag. A getter fetches its field through its
 * private native method on first use, stores it and sets the flag, and later calls return the
 * stored value. The full constructor checks the required fields, creates the native object with
 * init and caches every field. serialize either reads all five fields and then calls init, or
 * writes them through the getters.
 */
package com.yandex.metrokit.scheme.alert;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Alert implements Serializable {
    /**
     * Native counterpart of this alert. It is passed to the private constructor, or created by
     * init in the full constructor and in the reader branch of serialize.
     */
    private NativeObject nativeObject;

    /** A uniquely identifying string.
     */
    private boolean id__is_initialized;
    private String id;

    /** Alert level.
     */
    private boolean level__is_initialized;
    private AlertLevel level;

    private boolean title__is_initialized;
    private LocalizedString title;

    private boolean description__is_initialized;
    private LocalizedString description;

    private boolean event__is_initialized;
    private Event event;

    /**
     * Wraps an existing native object with every flag false, so each getter's first call reads
     * from that object.
     */
    private Alert(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.id__is_initialized = false;
        this.level__is_initialized = false;
        this.title__is_initialized = false;
        this.description__is_initialized = false;
        this.event__is_initialized = false;
    }

    /**
     * Leaves the handle and fields unset; the reader branch of serialize fills the fields and then
     * creates the native object.
     */
    public Alert() {
        this.id__is_initialized = false;
        this.level__is_initialized = false;
        this.title__is_initialized = false;
        this.description__is_initialized = false;
        this.event__is_initialized = false;
    }

    public Alert(
        String id,
        AlertLevel level,
        LocalizedString title,
        LocalizedString description,
        Event event) {
        // Only id, level and title are checked, and before init runs; description and event may be
        // null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (level == null) {
            throw new IllegalArgumentException("Required field \"level\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }

        this.nativeObject = this.init(
            id,
            level,
            title,
            description,
            event);
        // With each flag set, getters return these values without native calls; a null
        // description, for example, comes back as null from the cache.
        this.id = id;
        this.id__is_initialized = true;
        this.level = level;
        this.level__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
        this.description = description;
        this.description__is_initialized = true;
        this.event = event;
        this.event__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::alert::Alert";
    }

    private native NativeObject init(
        String id,
        AlertLevel level,
        LocalizedString title,
        LocalizedString description,
        Event event);

    /**
     * Event, linked to the alert.
     */
    public synchronized Event getEvent() {
        // Check, fetch and store all run under the instance lock, as in every getter here, so two
        // threads cannot both find the flag false and both call the native getter.
        if (!this.event__is_initialized) {
            this.event = this.getEvent__Native();
            this.event__is_initialized = true;
        }
        return this.event;
    }
    private native Event getEvent__Native();

    /**
     * A uniquely identifying string.
     */
    public synchronized String getId() {
        if (!this.id__is_initialized) {
            this.id = this.getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }
    private native String getId__Native();

    /**
     * Alert level.
     */
    public synchronized AlertLevel getLevel() {
        if (!this.level__is_initialized) {
            this.level = this.getLevel__Native();
            this.level__is_initialized = true;
        }
        return this.level;
    }
    private native AlertLevel getLevel__Native();

    public synchronized LocalizedString getDescription() {
        if (!this.description__is_initialized) {
            this.description = this.getDescription__Native();
            this.description__is_initialized = true;
        }
        return this.description;
    }
    private native LocalizedString getDescription__Native();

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
        // Fields are read as id, level, title, description, event, the same order the writer
        // branch uses. The second argument is true only for description and event, the two fields
        // the constructor accepts as null.
        if (archive.isReader()) {
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.level = archive.add(this.level, false, AlertLevel.class);
            this.level__is_initialized = true;
            this.title = archive.add(this.title, false, LocalizedString.class);
            this.title__is_initialized = true;
            this.description = archive.add(this.description, true, LocalizedString.class);
            this.description__is_initialized = true;
            this.event = archive.add(this.event, true, Event.class);
            this.event__is_initialized = true;
            // The native object is built only once all five fields are read, from the values just
            // loaded.
            this.nativeObject = this.init(
                    this.id,
                    this.level,
                    this.title,
                    this.description,
                    this.event);
        }
        else {
            // Writing through the getters first fetches any field not yet cached from the native
            // object.
            archive.add(this.getId(), false);
            archive.add(this.getLevel(), false, AlertLevel.class);
            archive.add(this.getTitle(), false, LocalizedString.class);
            archive.add(this.getDescription(), true, LocalizedString.class);
            archive.add(this.getEvent(), true, Event.class);
        }
    }


}

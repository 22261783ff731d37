/*
 * Java-side binding for a native feed object that holds an Atom feed header and a list of entries.
 * Each getter fetches its field from the native side on first call, then caches it behind a flag,
 * all under the object's lock. When reading, serialize fills both fields from the archive and then
 * builds the native object from them. When writing, it goes through the getters, so values not yet
 * cached are pulled from native first.
 */
package com.yandex.mapkit.places.toponym_photo;

import com.yandex.mapkit.atom.AtomFeed;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class Feed implements Serializable {
    private NativeObject nativeObject;

    private AtomFeed atomFeed;
    private boolean atomFeed__is_initialized;
    private List<Entry> entries;
    private boolean entries__is_initialized;

    private native AtomFeed getAtomFeed__Native();
    /**
     * The flag is checked and set under the same lock, so one instance calls the native getter at
     * most once.
     */
    public synchronized AtomFeed getAtomFeed() {
        if (!atomFeed__is_initialized) {
            atomFeed = getAtomFeed__Native();
            atomFeed__is_initialized = true;
        }
        return atomFeed;
    }

    private native List<Entry> getEntries__Native();
    public synchronized List<Entry> getEntries() {
        if (!entries__is_initialized) {
            entries = getEntries__Native();
            entries__is_initialized = true;
        }
        return entries;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading must follow the writer's order, atomFeed then entries, or the archive fields
        // would be misaligned.
        if (archive.isReader()) {
            atomFeed = archive.add(
                atomFeed,
                false,
                AtomFeed.class);
            atomFeed__is_initialized = true;
            entries = archive.add(
                entries,
                false,
                new ClassHandler<Entry>(Entry.class));
            entries__is_initialized = true;
            // init runs only after both fields are read, because the native object is built from
            // them.
            nativeObject = init(
                atomFeed,
                entries);
        } else {
            archive.add(
                getAtomFeed(),
                false,
                AtomFeed.class);
            archive.add(
                getEntries(),
                false,
                new ClassHandler<Entry>(Entry.class));
        }
    }

    public Feed()
    {
        atomFeed__is_initialized = false;
        entries__is_initialized = false;

    }

    public Feed(
        AtomFeed atomFeed,
        List<Entry> entries
        ) {
        if (atomFeed == null) {
            throw new IllegalArgumentException("Required field \"atomFeed\" cannot be null");
        }
        if (entries == null) {
            throw new IllegalArgumentException("Required field \"entries\" cannot be null");
        }
        // Both flags are set true, so later getter calls return these arguments without calling
        // native.
        nativeObject = init(
            atomFeed,
            entries);
        this.atomFeed = atomFeed;
        atomFeed__is_initialized = true;
        this.entries = entries;
        entries__is_initialized = true;
    }

    /**
     * Both flags stay false here, so each getter fetches from this wrapped native object on first
     * use.
     */
    private Feed(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        AtomFeed atomFeed,
        List<Entry> entries
        );

    public static String getNativeName() {
        return "yandex::maps::mapkit::places::toponym_photo::Feed";
    }
}

/*
 * Represents a stop with an identifier, a graph node and an optional translated name, mirrored by
 * a native object. The public constructor rejects a null id or node, passes all three values to
 * native init and caches them. An instance wrapping a NativeObject reads each value from native
 * code on the first getter call and keeps it. serialize reads or writes id, node and name in that
 * order and, when reading, builds a new native object from them.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Stop implements Serializable {

    private NativeObject nativeObject;

    /**
     * Flags mark loaded fields; name may be null, so a flag rather than a null check keeps a null
     * name from being fetched again.
     */
    private boolean id__is_initialized = false;
    private String id;
    private boolean node__is_initialized = false;
    private Node node;
    private boolean name__is_initialized = false;
    private LocalizedString name;

    public Stop() {
    }

    /**
     * @param id Unique identifier of the stop
     * @param node Node on scheme's graph
     * @param name Stop name with translations
     */
    public Stop(
            /* non-null */String id,
            /* non-null */Node node,
            /* nullable */LocalizedString name)
    {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (node == null) {
            throw new IllegalArgumentException("Required field \"node\" cannot be null");
        }
        // The arguments go to native init before being cached, so the getters on this instance
        // never call the __Native methods.
        nativeObject = init(
                id,
                node,
                name);
        this.id = id;
        id__is_initialized = true;
        this.node = node;
        node__is_initialized = true;
        this.name = name;
        name__is_initialized = true;
    }

    /** @hide */
    private Stop(NativeObject nativeObject) {
        // Leaves every value unloaded, so each is read lazily from native code.
        this.nativeObject = nativeObject;
    }

    /* non-null */native private String getId__Native();

    /* nullable */native private LocalizedString getName__Native();

    /* non-null */native private Node getNode__Native();

    /** @hide */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Stop";
    }

    native private NativeObject init(
            /* non-null */String id,
            /* non-null */Node node,
            /* nullable */LocalizedString name);

    /** @return Unique identifier of the stop */
    /* non-null */public synchronized String getId() {
        // Synchronized so the flag check and the native fetch happen together; the first call
        // loads the value and later calls return the cache.
        if (!id__is_initialized)
        {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    /** @return Stop name with translations */
    /* nullable */public synchronized LocalizedString getName() {
        if (!name__is_initialized)
        {
            name = getName__Native();
            name__is_initialized = true;
        }
        return name;
    }

    /** @return Node on scheme's graph */
    /* non-null */public synchronized Node getNode() {
        if (!node__is_initialized)
        {
            node = getNode__Native();
            node__is_initialized = true;
        }
        return node;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // id is a String and is archived without a class argument; false marks it non-null,
            // like node, while name is nullable.
            id = archive.add(id, false);
            id__is_initialized = true;
            node = archive.add(node, false, Node.class);
            node__is_initialized = true;
            name = archive.add(name, true, LocalizedString.class);
            name__is_initialized = true;
            // Runs after the three reads so the native object holds the archived values.
            nativeObject = init(
                    id,
                    node,
                    name);
        } else {
            archive.add(getId(), false);
            archive.add(getNode(), false, Node.class);
            archive.add(getName(), true, LocalizedString.class);
        }
    }
}

/*
 * Holds an exit with an id, a required Node position and an optional name and address, backed by a
 * native object. Each field has an __is_initialized flag; a getter calls its field's native method
 * once, caches the result and returns the cache afterwards. The full constructor validates id and
 * node, calls init and caches all four values. serialize either reads the four fields and then
 * builds the native object with init, or writes them through the getters.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Exit implements Serializable {
    /**
     * Native counterpart, from the private constructor or from init.
     */
    private NativeObject nativeObject;

    /** A uniquely identifying string.
     */
    private boolean id__is_initialized;
    private String id;

    private boolean node__is_initialized;
    private Node node;

    private boolean name__is_initialized;
    private LocalizedString name;

    private boolean address__is_initialized;
    private LocalizedString address;

    /**
     * All flags start false, so each getter's first call reads from the wrapped native object.
     */
    private Exit(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.id__is_initialized = false;
        this.node__is_initialized = false;
        this.name__is_initialized = false;
        this.address__is_initialized = false;
    }

    /**
     * Leaves everything unset; the reader branch of serialize fills the fields and creates the
     * native object.
     */
    public Exit() {
        this.id__is_initialized = false;
        this.node__is_initialized = false;
        this.name__is_initialized = false;
        this.address__is_initialized = false;
    }

    public Exit(
        String id,
        Node node,
        LocalizedString name,
        LocalizedString address) {
        // id and node must be non-null and are checked before init; name and address may be null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (node == null) {
            throw new IllegalArgumentException("Required field \"node\" cannot be null");
        }

        this.nativeObject = this.init(
            id,
            node,
            name,
            address);
        // Every argument is cached with its flag set, so a null name, for example, is returned as
        // null by getName without a native call.
        this.id = id;
        this.id__is_initialized = true;
        this.node = node;
        this.node__is_initialized = true;
        this.name = name;
        this.name__is_initialized = true;
        this.address = address;
        this.address__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Exit";
    }

    private native NativeObject init(
        String id,
        Node node,
        LocalizedString name,
        LocalizedString address);

    /**
     * Synchronized like every getter here, so the flag test and the store happen as one step per
     * instance.
     */
    public synchronized LocalizedString getAddress() {
        if (!this.address__is_initialized) {
            this.address = this.getAddress__Native();
            this.address__is_initialized = true;
        }
        return this.address;
    }
    private native LocalizedString getAddress__Native();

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

    public synchronized LocalizedString getName() {
        if (!this.name__is_initialized) {
            this.name = this.getName__Native();
            this.name__is_initialized = true;
        }
        return this.name;
    }
    private native LocalizedString getName__Native();

    public synchronized Node getNode() {
        if (!this.node__is_initialized) {
            this.node = this.getNode__Native();
            this.node__is_initialized = true;
        }
        return this.node;
    }
    private native Node getNode__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // Reads id, node, name, address in the writer's order; true marks name and address, the
        // two fields the constructor accepts as null.
        if (archive.isReader()) {
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.node = archive.add(this.node, false, Node.class);
            this.node__is_initialized = true;
            this.name = archive.add(this.name, true, LocalizedString.class);
            this.name__is_initialized = true;
            this.address = archive.add(this.address, true, LocalizedString.class);
            this.address__is_initialized = true;
            // init comes last, so the native object is made from the loaded values.
            this.nativeObject = this.init(
                    this.id,
                    this.node,
                    this.name,
                    this.address);
        }
        else {
            archive.add(this.getId(), false);
            archive.add(this.getNode(), false, Node.class);
            archive.add(this.getName(), true, LocalizedString.class);
            archive.add(this.getAddress(), true, LocalizedString.class);
        }
    }


}

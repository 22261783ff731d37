/*
 * Holds a scheme link with an id, a travel time, an optional LocalWorkingTime and a transfer flag,
 * backed by a native object. Each field has an __is_initialized flag; a getter fetches its field
 * through its native method once and then returns the cached copy. The full constructor checks
 * only id, calls init and caches all four values. serialize either reads the fields and then calls
 * init, or writes them through the getters.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Link implements Serializable {
    /**
     * Native counterpart, passed to the private constructor or created by init.
     */
    private NativeObject nativeObject;

    /** Unique identifier.
     */
    private boolean id__is_initialized;
    private String id;

    /** Travel time
     */
    private boolean time__is_initialized;
    private int time;

    /** local working time
     */
    private boolean workingTime__is_initialized;
    private LocalWorkingTime workingTime;

    /** True if is Transfer
     */
    private boolean isTransfer__is_initialized;
    private boolean isTransfer;

    /**
     * Flags start false, so every field comes from the wrapped native object on first access.
     */
    private Link(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.id__is_initialized = false;
        this.time__is_initialized = false;
        this.workingTime__is_initialized = false;
        this.isTransfer__is_initialized = false;
    }

    public Link() {
        this.id__is_initialized = false;
        this.time__is_initialized = false;
        this.workingTime__is_initialized = false;
        this.isTransfer__is_initialized = false;
    }

    public Link(
        String id,
        int time,
        LocalWorkingTime workingTime,
        boolean isTransfer) {
        // Only id is checked: time and isTransfer are primitives, and workingTime may be null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }

        this.nativeObject = this.init(
            id,
            time,
            workingTime,
            isTransfer);
        // After caching, the getters return these arguments directly. A time of 0 and an
        // isTransfer of false are cached values, told apart from unfetched ones only by their
        // flags.
        this.id = id;
        this.id__is_initialized = true;
        this.time = time;
        this.time__is_initialized = true;
        this.workingTime = workingTime;
        this.workingTime__is_initialized = true;
        this.isTransfer = isTransfer;
        this.isTransfer__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Link";
    }

    private native NativeObject init(
        String id,
        int time,
        LocalWorkingTime workingTime,
        boolean isTransfer);

    /**
     * Unique identifier.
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
     * True if is Transfer
     */
    public synchronized boolean getIsTransfer() {
        if (!this.isTransfer__is_initialized) {
            this.isTransfer = this.getIsTransfer__Native();
            this.isTransfer__is_initialized = true;
        }
        return this.isTransfer;
    }
    private native boolean getIsTransfer__Native();

    /**
     * Travel time
     */
    public synchronized int getTime() {
        // A primitive int cannot signal absence, so the flag alone decides whether to call
        // getTime__Native.
        if (!this.time__is_initialized) {
            this.time = this.getTime__Native();
            this.time__is_initialized = true;
        }
        return this.time;
    }
    private native int getTime__Native();

    /**
     * local working time
     */
    public synchronized LocalWorkingTime getWorkingTime() {
        if (!this.workingTime__is_initialized) {
            this.workingTime = this.getWorkingTime__Native();
            this.workingTime__is_initialized = true;
        }
        return this.workingTime;
    }
    private native LocalWorkingTime getWorkingTime__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // Fields are read as id, time, workingTime, isTransfer, matching the writer below. Only
        // workingTime, the nullable one, is passed true, and the primitives use the add overload
        // with no such argument.
        if (archive.isReader()) {
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.time = archive.add(this.time);
            this.time__is_initialized = true;
            this.workingTime = archive.add(this.workingTime, true, LocalWorkingTime.class);
            this.workingTime__is_initialized = true;
            this.isTransfer = archive.add(this.isTransfer);
            this.isTransfer__is_initialized = true;
            // init follows the reads, so the native object gets the loaded values.
            this.nativeObject = this.init(
                    this.id,
                    this.time,
                    this.workingTime,
                    this.isTransfer);
        }
        else {
            // The getters supply each value, fetching uncached ones from the native object first.
            archive.add(this.getId(), false);
            archive.add(this.getTime());
            archive.add(this.getWorkingTime(), true, LocalWorkingTime.class);
            archive.add(this.getIsTransfer());
        }
    }


}

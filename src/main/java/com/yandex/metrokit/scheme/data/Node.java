/*
 * Wraps one optional GeoPoint, coord, in a native object; getCoord fetches it once through native
 * code and caches it behind a flag.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.GeoPoint;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Node implements Serializable {
    private NativeObject nativeObject;

    private boolean coord__is_initialized;
    private GeoPoint coord;

    /**
     * The flag starts false, so the first getCoord call reads from the wrapped native object.
     */
    private Node(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.coord__is_initialized = false;
    }

    public Node() {
        this.coord__is_initialized = false;
    }

    /**
     * There is no null check here: a null coord is passed to init and cached, and getCoord returns
     * it without a native call.
     */
    public Node(
        GeoPoint coord) {
        this.nativeObject = this.init(
            coord);
        this.coord = coord;
        this.coord__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::Node";
    }

    private native NativeObject init(
        GeoPoint coord);

    public synchronized GeoPoint getCoord() {
        if (!this.coord__is_initialized) {
            this.coord = this.getCoord__Native();
            this.coord__is_initialized = true;
        }
        return this.coord;
    }
    private native GeoPoint getCoord__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // coord is read with true, matching its optional status, and init runs afterwards to build
        // the native object from it.
        if (archive.isReader()) {
            this.coord = archive.add(this.coord, true, GeoPoint.class);
            this.coord__is_initialized = true;
            this.nativeObject = this.init(
                    this.coord);
        }
        else {
            archive.add(this.getCoord(), true, GeoPoint.class);
        }
    }


}

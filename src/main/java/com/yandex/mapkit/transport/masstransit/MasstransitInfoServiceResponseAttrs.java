/*
 * Metadata holding one flag for whether response data was built offline, paired with a native
 * object created from that flag. The flag is supplied by the constructor or a reading archive, or
 * else fetched once from native code when first requested.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.mapkit.BaseMetadata;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class MasstransitInfoServiceResponseAttrs implements BaseMetadata, Serializable {
    // native object inited from builtOffline
    private NativeObject nativeObject;

    private boolean builtOffline;
    /**
     * Records whether builtOffline is filled, since a false value alone cannot tell an unloaded
     * flag from a real one.
     */
    private boolean builtOffline__is_initialized = false;

    private native NativeObject init(boolean builtOffline);

    /**
     * True if the data was built offline
     */
    private native boolean getBuiltOffline__Native();

    /**
     * True if the data was built offline
     */
    public synchronized boolean getBuiltOffline() {
        if (!builtOffline__is_initialized) {
            builtOffline = getBuiltOffline__Native();
            builtOffline__is_initialized = true;
        }
        return builtOffline;
    }

    public MasstransitInfoServiceResponseAttrs(boolean builtOffline) {
        this.nativeObject = init(builtOffline);
        this.builtOffline = builtOffline;
        this.builtOffline__is_initialized = true;
    }
    private MasstransitInfoServiceResponseAttrs(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public MasstransitInfoServiceResponseAttrs() {
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::MasstransitInfoServiceResponseAttrs";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // A reading archive sets the flag and then rebuilds the native object from it.
            boolean r_builtOffline = builtOffline = archive.add(builtOffline);
            builtOffline__is_initialized = true;
            nativeObject = init(r_builtOffline);
        } else {
            // The getter first loads the value from native code when this object only wraps a
            // native handle.
            archive.add(getBuiltOffline());
        }
    }
}

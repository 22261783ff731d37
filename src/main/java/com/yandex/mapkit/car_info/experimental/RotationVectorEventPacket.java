/*
 * Wraps a list of rotation-vector events together with a handle to a native counterpart. A packet
 * starts either from a Java list, which is handed to native init, or from a native handle alone.
 * In the second case the list is fetched on the first getEvents call and then cached. serialize
 * writes the list through getEvents and, when reading, rebuilds both the list and the native
 * object.
 */
package com.yandex.mapkit.car_info.experimental;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RotationVectorEventPacket implements Serializable
{
    private NativeObject nativeObject;

    private List<RotationVectorEvent> events;
    /**
     * Marks whether events holds a real value yet; false means it must still be fetched from
     * native code.
     */
    private boolean events__is_initialized = false;
    public RotationVectorEventPacket() {}

    public RotationVectorEventPacket(List<RotationVectorEvent> events)
    {
        if (events == null) {
            throw new IllegalArgumentException("Required field \"events\" cannot be null");
        }
        // The native object is built from the given list first, and the Java side then keeps the
        // same list reference.
        nativeObject = init(events);
        this.events = events;
        events__is_initialized = true;
    }

    private RotationVectorEventPacket(final NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    private native List<RotationVectorEvent> getEvents__Native();
    /**
     * Synchronized so the check, fetch and flag update happen together, and later calls return the
     * cached list without touching native code.
     */
    public synchronized List<RotationVectorEvent> getEvents()
    {
        if (!events__is_initialized) {
            events = getEvents__Native();
            events__is_initialized = true;
        }
        return events;
    }

    public static String getNativeName() { return "yandex::maps::mapkit::car_info::experimental::RotationVectorEventPacket"; }

    private native NativeObject init(List<RotationVectorEvent> events);

    @Override public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            events = HashHelper.readList(RotationVectorEvent.class,archive, events, false);
            events__is_initialized = true;
            // init runs after the list is read, so the new native object matches the deserialized
            // events and replaces any earlier handle.
            nativeObject = init(events);
        } else {
            // getEvents is used instead of the field so a packet made from a native handle loads
            // its list before writing.
            HashHelper.writeList(RotationVectorEvent.class,archive, getEvents(), false);
        }
    }
}

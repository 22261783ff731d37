// Stand-in for the maker's runtime: binds Java listeners to native listener handles. The
// stand-in's shadows keep the listeners themselves; this only makes and remembers the handles.
package com.yandex.runtime.subscription;

import com.yandex.runtime.NativeObject;
import java.util.IdentityHashMap;
import java.util.Map;

public abstract class Subscription<Listener> {
    private final Map<Listener, NativeObject> handles = new IdentityHashMap<>();

    public abstract NativeObject createNativeListener(Listener listener);

    public synchronized NativeObject subscribe(Listener listener) {
        NativeObject handle = handles.get(listener);
        if (handle == null) {
            handle = createNativeListener(listener);
            handles.put(listener, handle);
        }
        return handle;
    }

    public synchronized void unsubscribe(Listener listener) {
        handles.remove(listener);
    }
}

// Stand-in for the maker's runtime (native library not available): a handle to a native object.
// The Robolectric shadows in ru.yandex.metro.stub keep their state per handle, so the handle only
// carries an optional Java-side payload.
package com.yandex.runtime;

public class NativeObject {
    private final Object payload;

    public NativeObject() {
        this(null);
    }

    public NativeObject(Object payload) {
        this.payload = payload;
    }

    public Object payload() {
        return payload;
    }
}

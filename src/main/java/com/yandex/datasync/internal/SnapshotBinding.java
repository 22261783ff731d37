/*
 * Implements Snapshot with native methods for closing, looking up a Collection by id, checking
 * validity, syncing into a RecordIterator and setting an OutdatedListener. Besides the
 * NativeObject handle, it keeps a Subscription that converts an OutdatedListener into a native
 * object through the private static createOutdatedListener.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.OutdatedListener;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SnapshotBinding implements Snapshot {
    private final NativeObject nativeObject;
    /**
     * Adapter from a Java OutdatedListener to a NativeObject; each call forwards straight to the
     * native factory below.
     */
    private Subscription<OutdatedListener> outdatedListenerSubscription
        = new Subscription<OutdatedListener>() {
            @Override
            public NativeObject createNativeListener(OutdatedListener listener) {
                return createOutdatedListener(listener);
            }
        };

    public SnapshotBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void close();
    @Override
    public native Collection collection(String id);
    @Override
    public native boolean isValid();
    @Override
    public native void setOutdatedListener(OutdatedListener listener);
    @Override
    public native RecordIterator sync();
    private static native NativeObject createOutdatedListener(OutdatedListener listener);
}

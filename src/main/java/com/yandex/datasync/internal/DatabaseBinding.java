/*
 * Implements Database entirely with native methods: listener registration, opening a snapshot
 * through a callback or blocking, info, reset and sync requests, per-field resolution rules and
 * the sync interval. On the Java side it keeps only the NativeObject handle from its constructor
 * and a Subscription that turns each DatabaseListener into a native listener object through the
 * private static factory at the bottom.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.ResolutionRule;
import com.yandex.datasync.Snapshot;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseBinding implements Database {
    private final NativeObject nativeObject;
    /**
     * Adapter from a Java DatabaseListener to a NativeObject; createNativeListener forwards the
     * listener straight to createDatabaseListener and returns its result unchanged.
     */
    private Subscription<DatabaseListener> databaseListenerSubscription
        = new Subscription<DatabaseListener>() {
            @Override
            public NativeObject createNativeListener(DatabaseListener listener) {
                return createDatabaseListener(listener);
            }
        };

    public DatabaseBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void    addListener(DatabaseListener listener);

    @Override
    public native void    close();

    @Override
    public native String    getDatabaseId();

    @Override
    public native boolean    isValid();

    @Override
    public native void    openSnapshot(Database.SnapshotListener snapshotListener);

    @Override
    public native Snapshot    openSnapshotBlocking();

    @Override
    public native void    removeListener(DatabaseListener listener);

    @Override
    public native void    requestInfo();

    @Override
    public native void    requestReset();

    @Override
    public native void    requestResetBlocking();

    @Override
    public native void    requestSync();

    @Override
    public native void    setResolutionRule(String collectionId, String fieldName, ResolutionRule rule);

    @Override
    public native void    setSyncInterval(long interval);

    /**
     * Private static native factory, called within this class only by the subscription above to
     * build the native counterpart of a DatabaseListener.
     */
    private static native NativeObject createDatabaseListener(DatabaseListener updateListener);
}

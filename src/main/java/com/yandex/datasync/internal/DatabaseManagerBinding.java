/*
 * Implements DatabaseManager with native methods that open, list and delete databases per Account,
 * handle pause and resume, and set the API key, the legacy format flag and the list sync interval.
 * The Java side holds only the NativeObject handle from its constructor and a Subscription that
 * converts a ListListener into a native listener object through the private static
 * createListListener.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.ListListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.subscription.Subscription;

public class DatabaseManagerBinding implements DatabaseManager {
    private final NativeObject nativeObject;
    /**
     * createNativeListener hands the listener to createListListener and returns its NativeObject
     * as is, without caching it.
     */
    private Subscription<ListListener> listListenerSubscription
        = new Subscription<ListListener>() {
            @Override
            public NativeObject createNativeListener(ListListener listener) {
                return createListListener(listener);
            }
        };

    public DatabaseManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void    deleteDatabase(String databaseId, DeleteListener listener, Account account);

    @Override
    public native void    initialize(String first, String second);

    @Override
    public native boolean    isForceLegacyFormat();

    @Override
    public native boolean    isValid();

    @Override
    public native void    onPause();

    @Override
    public native void    onResume();

    @Override
    public native Database    openDatabase(String databaseId, Account account);

    @Override
    public native void    requestDatabaseList(Account account);

    /**
     * DatabaseManagerFactory.initialize calls setApiKey on the manager from getInstance, passing
     * the key stored earlier by its own setApiKey, or null if none was set.
     */
    @Override
    public native void    setApiKey(String key);

    @Override
    public native void    setForceLegacyFormat(boolean forceLegacyFormat);

    @Override
    public native void    setListListener(ListListener listener);

    @Override
    public native void    setListSyncInterval(long interval, Account account);

    /**
     * Native factory reached within this class only through the subscription above.
     */
    private static native NativeObject createListListener(ListListener listener);
}
